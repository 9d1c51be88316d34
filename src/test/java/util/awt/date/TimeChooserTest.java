/*
 * Checks that a TimeChooser built with null starts at today's date with time 00:00.
 */
package util.awt.date;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

public class TimeChooserTest {

	@Test
	public void nullStartsTodayAtMidnight() {
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		assertEquals(today + " 00:00",
				new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new TimeChooser(null).getDate()));
	}
}
