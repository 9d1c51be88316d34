/*
 * Stores and restores exactly one serialized object per file with Java object streams. The write
 * opens the file fresh, and the read takes only the first object from it.
 */
package util.serial;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Reads and writes one serialized object per file with Java's object streams.
 */
public class ObjectStreamUtil {

	/**
	 * Returns the one object in the file. A missing file, a broken stream or an unknown class is
	 * thrown on to the caller.
	 */
	public static Object readObject(String filename) throws IOException,
			ClassNotFoundException {
		// The ObjectInputStream constructor reads the stream header first, so an empty or
		// non-serial file fails here rather than at readObject; both streams close on every path.
		try (FileInputStream file = new FileInputStream(filename);
				ObjectInputStream in = new ObjectInputStream(file)) {
			return in.readObject();
		}
	}

	/**
	 * Writes obj as the file's whole content, replacing what was there.
	 */
	public static void writeObject(String filename, Object obj)
			throws IOException {
		// FileOutputStream truncates the file, and the new stream writes its own header, so a
		// later read sees only this object.
		try (FileOutputStream file = new FileOutputStream(filename);
				ObjectOutputStream out = new ObjectOutputStream(file)) {
			out.writeObject(obj);
		}
	}
}
