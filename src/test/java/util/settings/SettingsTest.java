/*
 * Checks that Settings saves on every change when auto-save is on, and only through save()
 * otherwise. A default passed to get is stored as the key's value. A file that is not an object
 * stream starts empty instead of failing. The static set/get pair holds one shared instance.
 */
package util.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SettingsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void autoSaveKeepsValuesAndStoredDefaults() throws Exception {
		String file = tmp.getRoot() + "/settings";
		Settings settings = new Settings(file, true);
		settings.set("colour", "blue");
		// The default is returned and also stored; with auto-save it reaches the file.
		assertEquals("dark", settings.get("shade", "dark"));
		Settings.set(settings);
		// The static accessor returns the instance given, not a copy.
		assertSame(settings, Settings.get());

		Settings read = new Settings(file, false);
		assertEquals("blue", read.get("colour", "red"));
		// "dark" was stored by the earlier get, so the "light" default is ignored.
		assertEquals("dark", read.get("shade", "light"));
	}

	@Test
	public void withoutAutoSaveOnlySaveWrites() throws Exception {
		File file = new File(tmp.getRoot(), "settings");
		Settings settings = new Settings(file.getPath(), false);
		settings.set("colour", "blue");
		// Even a get that stores a default writes nothing without auto-save.
		settings.get("shade", "dark");
		assertFalse(file.exists());
		settings.save();
		assertEquals("blue", new Settings(file.getPath(), false).get("colour", "red"));
	}

	@Test
	public void nullMarksKeyAndUnreadableFileStartsEmpty() throws Exception {
		File file = tmp.newFile();
		// Content that is not an object stream, which Settings treats as an empty store.
		Files.write(file.toPath(), "no object stream".getBytes("UTF-8"));
		Settings settings = new Settings(file.getPath(), false);
		assertEquals("red", settings.get("colour", "red"));
		settings.set("colour", "blue");
		settings.set("colour", null);
		// null is stored as a value, so the key counts as present and the default is not used.
		assertNull(settings.get("colour", "green"));
	}
}
