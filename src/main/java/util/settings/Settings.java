/*
 * Keeps settings as a key-value table that is loaded from and saved to a file through
 * ObjectStreamUtil, with a static slot for one shared instance. A key set to null is marked in
 * nullTable rather than stored, so it reads back as null while any earlier value stays hidden in
 * the table. With autoSave on, each set writes the whole table to the file.
 */
package util.settings;

import java.io.IOException;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

import org.apache.log4j.Logger;

import util.serial.ObjectStreamUtil;

public class Settings implements Serializable {

	private static final long serialVersionUID = 1L;
	
	static Logger log = Logger.getLogger(Settings.class);
	
	private static Settings settings;
	
	private String file = null;
	private Hashtable<String, Object> table = null;
	private boolean autoSave;
	
	/**Tabell för settings som satts till null */
	private Hashtable<String, Object> nullTable = new Hashtable<String, Object>();

	public Settings(String file, boolean autoSave) {
		this.file = file;
		this.table = loadSettings(file);
		this.autoSave = autoSave;
	}

	/**
	 * Any exception, such as a missing or unreadable file, yields an empty table instead.
	 */
	private static Hashtable<String, Object> loadSettings(String file) {
		try {
			Hashtable<String, Object> obj = (Hashtable<String, Object>)ObjectStreamUtil
					.readObject(file);
			log.info("Load: " + obj.toString());
			return obj;
		} catch (Exception ex) {
			Hashtable<String, Object> obj = new Hashtable<String, Object>();
			log.info("Load: " + obj.toString());
			return obj;
		}
	}

	/**
	 * Only table is written, so the null markers exist in memory only. A write failure is logged,
	 * not thrown.
	 */
	public void save() {
		log.info("Save: " + table.toString());
		try {
			ObjectStreamUtil.writeObject(file, table);
		} catch (IOException ex) {
			log.error(ex);
		}
	}
	
	public String toString() {
		Enumeration<String> e = table.keys();
		StringBuffer buf = new StringBuffer();
		while(e.hasMoreElements()) {
			String key = e.nextElement();
			if(!nullTable.containsKey(key)) {
				buf.append(key + ":" + table.get(key) + "\n");
			}
		}
		e = nullTable.keys();
		while(e.hasMoreElements()) {
			String key = e.nextElement();
			buf.append(key + ":" + nullTable.get(key) + "\n");
		}
		return buf.toString();
	}

	/**
	 * A missing key is stored with the default, so later calls return that value. A stored value
	 * that is not a String makes the cast throw ClassCastException.
	 */
	public String get(String key, String defaultValue) {
		if(nullTable.containsKey(key)) {
			return null;
		}
		if (table.containsKey(key) == true) {
			return (String) table.get(key);
		} else {
			set(key, defaultValue);
			if (autoSave == true) {
				save();
			}
		}
		return defaultValue;
	}

	public void set(String key, Object value) {
		if(value == null) {
			nullTable.put(key, "null");
		} else {
			table.put(key, value);
			nullTable.remove(key);
		}
		if (autoSave == true) {
			save();
		}
	}

	public static void set(Settings s) {
		settings = s;
	}

	public static Settings get() {
		return settings;
	}
}
