/*
 * Checks FileUtil's decoding by named charset and readInputStream's timeout. The timeout must be
 * at least 1000 ms, and a stream that never sends data fails with an IOException whose message is
 * "Timeout".
 */
package util.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileUtilTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void readFileDecodesWithTheNamedCharset() throws Exception {
		File file = tmp.newFile();
		// Three characters that UTF-8 encodes as two bytes each, six bytes in all.
		byte[] bytes = "\u00e5\u00e4\u00f6".getBytes("UTF-8");
		Files.write(file.toPath(), bytes);
		assertEquals("\u00e5\u00e4\u00f6", FileUtil.readFile(file.getPath(), "UTF-8"));
		// ISO-8859-1 maps each of the six bytes to one character, so the same file reads as six
		// characters.
		assertEquals("\u00c3\u00a5\u00c3\u00a4\u00c3\u00b6",
				FileUtil.readFile(file.getPath(), "ISO-8859-1"));
	}

	@Test(expected = IllegalArgumentException.class)
	public void readInputStreamNeedsAtLeastOneSecond() throws Exception {
		// The timeout is in milliseconds; 999 is just under the one-second minimum.
		FileUtil.readInputStream(new PipedInputStream(new PipedOutputStream()), "UTF-8", 999);
	}

	@Test
	public void readInputStreamTimesOutOnSilentStream() throws Exception {
		try {
			// The connected output is never written or closed, so the read blocks until the 1000
			// ms timeout fires.
			FileUtil.readInputStream(new PipedInputStream(new PipedOutputStream()), "UTF-8", 1000);
			fail();
		} catch (IOException ex) {
			assertEquals("Timeout", ex.getMessage());
		}
	}
}
