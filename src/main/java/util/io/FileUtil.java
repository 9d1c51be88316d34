/*
 * Reads text in two ways. readFile loads a whole file into a byte array sized by the file's length
 * and decodes it with the named charset. readInputStream reads a stream one character at a time,
 * waiting in one-second steps for data before each read.
 */
package util.io;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;

public class FileUtil {

	public static String readFile(String filnamn, String kodning)
			throws IOException {
		File namn = new File(filnamn);
		FileInputStream infil = new FileInputStream(namn);
		byte[] data = new byte[(int) namn.length()];
		infil.read(data, 0, (int) namn.length());
		infil.close();
		return new String(data, kodning);
	}

	public static String readInputStream(InputStream is, String encoding,
			long waitTime) throws IOException {
		if (waitTime < 1000) {
			throw new IllegalArgumentException();
		}

		// The wait for each character is counted in whole seconds, rounded down: a waitTime of
		// 2500 gives 2 periods of one-second sleeps.
		long waitingPeriods = waitTime / 1000;
		BufferedReader br = new BufferedReader(new InputStreamReader(is,
				encoding));
		StringBuffer buf = new StringBuffer();
		int character;
		for (;;) {
			for (int i = 0; i < waitingPeriods; i++) {
				if (!br.ready()) {
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
						// The interrupt flag is restored before the interruption is turned into an
						// InterruptedIOException.
						Thread.currentThread().interrupt();
						throw new InterruptedIOException();
					}
				} else {
					break;
				}

				// If there is still no data after the last sleep, the read throws
				// IOException("Timeout"); the limit applies to each character, not to the whole
				// read.
				if (i == waitingPeriods - 1 && !br.ready()) {
					// Timeout period reached
					throw new IOException("Timeout");
				}
			}

			character = br.read();
			if (character == -1) {
				break;
			}
			buf.append((char) character);
		}

		return buf.toString();
	}
}
