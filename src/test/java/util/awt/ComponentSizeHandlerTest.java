/*
 * Checks that ComponentSizeHandler applies a stored size to a newly attached frame and writes the
 * frame's size to a file. The write happens on every resize, or only on window closing when the
 * last flag is true. Frames are resized through resize(), which waits for the resize event. File
 * contents are read through stored() on the event thread, so each assertion sees writes from
 * events already handled.
 */
package util.awt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowEvent;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import util.serial.ObjectStreamUtil;

public class ComponentSizeHandlerTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * A fresh frame per test, disposed after each one so no window outlives its test.
	 */
	private JFrame frame = new JFrame();

	@After
	public void dispose() {
		frame.dispose();
	}

	/**
	 * Resizes the frame and returns once the resize event has reached every listener.
	 */
	private void resize(Dimension size) throws InterruptedException {
		CountDownLatch handled = new CountDownLatch(1);
		// Each call adds a listener that stays attached; it counts down only when the frame has
		// reached the target, ignoring resize events for intermediate sizes.
		frame.addComponentListener(new ComponentAdapter() {
			@Override
			public void componentResized(ComponentEvent e) {
				if (frame.getSize().equals(size)) {
					handled.countDown();
				}
			}
		});
		frame.setSize(size);
		// Fails the test if the resize event does not arrive within five seconds.
		assertTrue(handled.await(5, TimeUnit.SECONDS));
	}

	/**
	 * Reads the file on the event thread, where the handler writes it.
	 */
	private static Object stored(String file) throws Exception {
		FutureTask<Object> read = new FutureTask<Object>(() -> ObjectStreamUtil.readObject(file));
		SwingUtilities.invokeAndWait(read);
		return read.get();
	}

	@Test
	public void storedSizeIsAppliedAndResizesAreWritten() throws Exception {
		String file = tmp.getRoot() + "/size";
		frame.setVisible(true);
		ComponentSizeHandler.attach(frame, file, new Dimension(300, 200), false);
		assertEquals(new Dimension(300, 200), frame.getSize());
		// No file existed, so attach both applied the default and wrote it.
		assertEquals(new Dimension(300, 200), stored(file));

		resize(new Dimension(400, 250));
		assertEquals(new Dimension(400, 250), stored(file));

		JFrame second = new JFrame();
		second.setVisible(true);
		// The stored 400x250 wins over the 100x100 default passed here.
		ComponentSizeHandler.attach(second, file, new Dimension(100, 100), false);
		assertEquals(new Dimension(400, 250), second.getSize());
		second.dispose();
	}

	@Test
	public void onClosingWritesOnlyWhenTheWindowCloses() throws Exception {
		String file = tmp.getRoot() + "/size";
		frame.setVisible(true);
		ComponentSizeHandler.attach(frame, file, new Dimension(300, 200), true);
		resize(new Dimension(400, 250));
		// With writing on closing, the resize left the file at the size attach wrote.
		assertEquals(new Dimension(300, 200), stored(file));
		// Dispatching the event directly runs the closing listeners without needing a real close
		// request.
		frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
		assertEquals(new Dimension(400, 250), stored(file));
	}
}
