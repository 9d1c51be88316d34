/*
 * Checks ObjectEditorPanel's round trip: it builds one labelled row per bean property, with an
 * editor chosen by the property type. setValues then parses each edited value and writes it back
 * through the setter. rows() walks the panel's children to find editors by label. The tests cover
 * conversion for each supported type, null handling, a bad number, and a type with no editor.
 */
package util.awt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Container;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.Test;

import util.awt.date.DateTimeChooser;

public class ObjectEditorPanelTest {

	/**
	 * Minute precision, so date checks ignore seconds; shared by Bean and the assertions.
	 */
	private static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");

	/**
	 * One read-write property per supported editor type, plus getId with no setter, which the
	 * panel shows read-only.
	 */
	public static class Bean {
		private double dubb = 1.5;
		private int inter = 2;
		private long longer = 3;
		private String str = "a";
		private BigDecimal dec = BigDecimal.ONE;
		private TimeUnit unit = TimeUnit.SECONDS;
		private Date date;

		public Bean() throws Exception {
			date = FORMAT.parse("2020-03-04 09:15");
		}

		public String getId() {
			return "id-1";
		}

		public double getDubb() {
			return dubb;
		}

		public void setDubb(double dubb) {
			this.dubb = dubb;
		}

		public int getInter() {
			return inter;
		}

		public void setInter(int inter) {
			this.inter = inter;
		}

		public long getLonger() {
			return longer;
		}

		public void setLonger(long longer) {
			this.longer = longer;
		}

		public String getStr() {
			return str;
		}

		public void setStr(String str) {
			this.str = str;
		}

		public BigDecimal getDec() {
			return dec;
		}

		public void setDec(BigDecimal dec) {
			this.dec = dec;
		}

		public TimeUnit getUnit() {
			return unit;
		}

		public void setUnit(TimeUnit unit) {
			this.unit = unit;
		}

		public Date getDate() {
			return date;
		}

		public void setDate(Date date) {
			this.date = date;
		}
	}

	/**
	 * A boolean property, for which the panel has no editor.
	 */
	public static class FlagBean {
		public boolean getFlag() {
			return true;
		}

		public void setFlag(boolean flag) {
		}
	}

	/**
	 * Maps each row's label text to the component beside it.
	 */
	private static Map<String, JComponent> rows(ObjectEditorPanel panel) {
		// Assumes each panel child is a row container holding the label at index 0 and the editor
		// at index 1.
		Map<String, JComponent> rows = new HashMap<String, JComponent>();
		for (int i = 0; i < panel.getComponentCount(); i++) {
			Container row = (Container) panel.getComponent(i);
			rows.put(((JLabel) row.getComponent(0)).getText(), (JComponent) row.getComponent(1));
		}
		return rows;
	}

	@Test
	public void setValuesWritesEditsBackConverted() throws Exception {
		Bean bean = new Bean();
		ObjectEditorPanel panel = new ObjectEditorPanel(bean);
		Map<String, JComponent> rows = rows(panel);
		// The read-only row's label ends in ": ", unlike editable rows, and its value is a plain
		// JLabel.
		assertEquals("id-1", ((JLabel) rows.get("Id: ")).getText());
		((JTextField) rows.get("Dubb")).setText("2.5");
		((JTextField) rows.get("Inter")).setText("7");
		((JTextField) rows.get("Longer")).setText("8000000000");
		((JTextField) rows.get("Str")).setText("b");
		((JTextField) rows.get("Dec")).setText("1.25");
		((EnumComboBox) rows.get("Unit")).setSelectedItem(TimeUnit.MINUTES);
		((DateTimeChooser) rows.get("Date")).getDateChooser().setDate(FORMAT.parse("2021-05-06 09:15"));
		// Every edit above reaches the bean only here.
		panel.setValues();

		assertEquals(2.5, bean.getDubb(), 0);
		assertEquals(7, bean.getInter());
		// 8000000000 exceeds the int range, so this proves the long field is parsed as a long.
		assertEquals(8000000000L, bean.getLonger());
		assertEquals("b", bean.getStr());
		assertEquals(new BigDecimal("1.25"), bean.getDec());
		assertEquals(TimeUnit.MINUTES, bean.getUnit());
		// Only the day was changed; the 09:15 time of day carries through unchanged.
		assertEquals("2021-05-06 09:15", FORMAT.format(bean.getDate()));
	}

	@Test
	public void nullStringAndBigDecimalShowEmptyAndBigDecimalStaysNull() throws Exception {
		Bean bean = new Bean();
		bean.setStr(null);
		bean.setDec(null);
		ObjectEditorPanel panel = new ObjectEditorPanel(bean);
		// A null String is shown as empty text rather than "null".
		assertEquals("", ((JTextField) rows(panel).get("Str")).getText());
		panel.setValues();
		// The empty text from a null BigDecimal is written back as null, not rejected as a bad
		// number.
		assertNull(bean.getDec());
	}

	@Test(expected = NumberFormatException.class)
	public void nonNumberThrows() throws Exception {
		ObjectEditorPanel panel = new ObjectEditorPanel(new Bean());
		((JTextField) rows(panel).get("Inter")).setText("seven");
		// The parse failure propagates out of setValues instead of being reported in the panel.
		panel.setValues();
	}

	@Test(expected = AssertionError.class)
	public void unlistedTypeThrows() throws Exception {
		// AssertionError comes from the panel meeting the boolean type, either when building or
		// when writing back.
		new ObjectEditorPanel(new FlagBean()).setValues();
	}
}
