/*
 * Stores a window's size in a file through ObjectStreamUtil and restores it when the handler is
 * attached. The constructor applies the stored size, or applies and writes a default, before
 * attach registers the listeners. With onClosing false each resize is written at once; with
 * onClosing true only the inner closing listener writes the size.
 */
package util.awt;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.apache.log4j.Logger;

import util.serial.ObjectStreamUtil;

public class ComponentSizeHandler extends ComponentAdapter {

	private static Logger log = Logger.getLogger(ComponentSizeHandler.class);

	private Component comp;
	private String filename;
	private boolean onClosing = false;

	public ComponentSizeHandler(Window comp, String filename,
			Dimension defaultSize, boolean onClosing)
			throws FileNotFoundException, IOException {
		this.comp = comp;
		this.filename = filename;
		this.onClosing = onClosing;
		try {
			// Any failure here falls back to defaultSize, whether the file is missing or
			// unreadable or holds something other than a Dimension. An exception from writing that
			// default is not caught and leaves the constructor.
			comp.setSize((Dimension) ObjectStreamUtil.readObject(filename));
		} catch (Exception ex) {
			comp.setSize(defaultSize);
			ObjectStreamUtil.writeObject(filename, defaultSize);
		}
	}

	@Override
	public void componentResized(ComponentEvent e) {
		// In closing mode WindowClosingHandler saves the size, so a resize writes nothing.
		if (onClosing) {
			return;
		}
		try {
			ObjectStreamUtil.writeObject(filename, comp.getSize());
		} catch (Exception ex) {
			log.error("Kan inte serialisera storleken", ex);
		}
	}

	public static void attach(Window comp, String filename,
			Dimension defaultSize, boolean onClosing)
			throws FileNotFoundException, IOException {
		ComponentSizeHandler handler = new ComponentSizeHandler(comp, filename,
				defaultSize, onClosing);
		comp.addComponentListener(handler);
		if (onClosing) {
			comp.addWindowListener(handler.new WindowClosingHandler());
		}
	}

	public class WindowClosingHandler extends WindowAdapter {

		public WindowClosingHandler() {
		}

		@Override
		public void windowClosing(WindowEvent ev) {
			try {
				ObjectStreamUtil.writeObject(filename, comp.getSize());
			} catch (Exception ex) {
				log.error("Kan inte serialisera storleken", ex);
			}

		}
	}
}
