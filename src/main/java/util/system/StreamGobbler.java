/*
 * A thread that drains a process stream to its end into a buffer, using the platform default
 * charset. Exec starts one each for output and errors and joins both before reading their text.
 */
package util.system;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.log4j.Logger;

class StreamGobbler extends Thread {
	static Logger log = Logger.getLogger(StreamGobbler.class);
	private InputStream is;

	private String type;

	private StringBuffer buf;

	private boolean empty = false;

	StreamGobbler(InputStream is, String type) {
		this.is = is;
		this.type = type;
	}

	public void run() {
		try {
			InputStreamReader isr = new InputStreamReader(is);
			buf = new StringBuffer();
			int character;
			while ((character = isr.read()) != -1) {
				log.debug("Character: " + (char) character);
				buf.append((char) character);
			}
		} catch (IOException ioe) {
			log.error("Fel att l\u00e4sa str\u00f6m(" + type + ")", ioe);
		}

		empty = true;
	}

	public boolean getEmpty() {
		return empty;
	}

	/**
	 * buf is created in run, so call this only after the thread has started; Exec joins the thread
	 * before calling it.
	 */
	public String getString() {
		return buf.toString();
	}
}
