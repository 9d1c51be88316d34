/*
 * Checks that DateTimeChooser builds its date from the picked day plus the time chooser's time of
 * day, and gives null when built with null.
 */
package util.awt.date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.text.SimpleDateFormat;

import org.junit.Test;

public class DateTimeChooserTest {

	private static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");

	@Test
	public void getDateMergesPickedDayWithSpinnerTime() throws Exception {
		DateTimeChooser chooser = new DateTimeChooser(FORMAT.parse("2020-03-04 09:15"));
		((TimeChooser) chooser.getComponent(1)).setValue(FORMAT.parse("1999-12-31 17:40"));
		assertEquals("2020-03-04 17:40", FORMAT.format(chooser.getDate()));
		assertNull(new DateTimeChooser(null).getDate());
	}
}
