/*
 * Checks that UpdateTimer fires its listeners once, only after its interval passes with no
 * updated() calls. Calls made before the timer starts waiting, or while listeners run, must still
 * cause a later fire. A non-positive interval is rejected.
 */
package util.awt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.junit.Test;

public class UpdateTimerTest {

	@Test
	public void firesOnceAfterAQuietInterval() throws Exception {
		UpdateTimer timer = new UpdateTimer(300);
		AtomicInteger fired = new AtomicInteger();
		AtomicLong firedAt = new AtomicLong();
		CountDownLatch latch = new CountDownLatch(1);
		timer.addActionListener(e -> {
			firedAt.set(System.nanoTime());
			fired.incrementAndGet();
			latch.countDown();
		});
		// Lets the timer settle before the first update.
		Thread.sleep(200);
		long lastCall = 0;
		// Three updates 100 ms apart, each within the 300 ms interval, so each restarts the wait
		// and only one fire follows.
		for (int i = 0; i < 3; i++) {
			lastCall = System.nanoTime();
			timer.updated();
			Thread.sleep(100);
		}
		assertTrue(latch.await(5, TimeUnit.SECONDS));
		assertTrue(firedAt.get() - lastCall >= TimeUnit.MILLISECONDS.toNanos(300));
		// Waits two more intervals to prove no second fire happens.
		Thread.sleep(600);
		assertEquals(1, fired.get());
	}

	@Test
	public void updatedBeforeTheWorkerWaitsOrWhileListenersRunIsNotLost() throws Exception {
		UpdateTimer timer = new UpdateTimer(100);
		CountDownLatch latch = new CountDownLatch(2);
		// The first fire calls updated() from inside the listener; the latch reaches zero only if
		// that call causes a second fire.
		timer.addActionListener(e -> {
			latch.countDown();
			if (latch.getCount() == 1) {
				timer.updated();
			}
		});
		timer.updated();
		assertTrue(latch.await(5, TimeUnit.SECONDS));
	}

	@Test(expected = IllegalArgumentException.class)
	public void intervalBelowOneThrows() {
		new UpdateTimer(0);
	}
}
