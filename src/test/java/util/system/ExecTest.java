/*
 * Runs real shell commands through Exec, checking that run returns the exit code and that standard
 * output and standard error are kept separately.
 */
package util.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ExecTest {

	@Test
	public void runGivesExitCodeAndOutput() throws Exception {
		Exec exec = new Exec();
		assertEquals(0, exec.run("echo hello"));
		// The captured output keeps the command's trailing newline.
		assertEquals("hello\n", exec.getOutput());
	}

	@Test
	public void failingCommandGivesItsCodeAndErrorOutput() throws Exception {
		Exec exec = new Exec();
		assertNotEquals(0, exec.run("ls /no-such-dir"));
		// ls reports the missing path on standard error with a nonzero code.
		assertTrue(exec.getError().contains("/no-such-dir"));
	}
}
