package util.awt;

import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

/**
 * Fires every listener once, interval milliseconds after the last updated() call; a call during
 * the wait restarts the full interval.
 */
public class UpdateTimer {

	private volatile boolean running = false;
	private int interval;
	private List<ActionListener> listeners = new ArrayList<ActionListener>();
	private WaitThread thread;

	public UpdateTimer(int interval) {
		this.interval = interval;
		if (interval < 1) {
			throw new IllegalArgumentException();
		}
		thread = new WaitThread(interval);
		thread.setDaemon(true);
		thread.start();
	}

	public void updated() {
		if (!running) {
			running = true;
			thread.startCount();
		} else {
			thread.restartCount();
		}
	}

	private class WaitThread extends Thread {
		private int interval;
		private boolean waiting;
		private volatile boolean sleeping;

		public WaitThread(int interval) {
			this.interval = interval;
		}

		/**
		 * Endless loop: waits until updated() sets running, then sleeps; an interrupt during the
		 * sleep restarts it, so listeners fire only after a quiet interval.
		 */
		@Override
		public void run() {
			while (true) {
				try {
					synchronized (this) {
						waiting = true;
						// A startCount before this wait has already set running, so it is not lost.
						while (!running) {
							this.wait();
						}
						waiting = false;
					}
				} catch (InterruptedException e) {

				}
				while (true) {
					try {
						sleeping = true;
						Thread.sleep(interval);
						// Cleared before the listeners run, so an updated() from here on starts a
						// new count instead of interrupting a sleep that is over.
						running = false;
						sleeping = false;
						for (int i = 0; i < listeners.size(); i++) {
							// Listeners receive a null event.
							listeners.get(i).actionPerformed(null);
						}
						break;
					} catch (InterruptedException e) {

					}
				}
			}
		}

		public void startCount() {
			synchronized (this) {
				// Notifies only while the thread is inside wait.
				if (waiting) {
					this.notifyAll();
				}
			}
		}

		public void restartCount() {
			if (sleeping) {
				this.interrupt();
			}
		}
	}

	public void addActionListener(ActionListener listener) {
		listeners.add(listener);
	}
}
