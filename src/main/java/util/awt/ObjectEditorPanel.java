/*
 * Builds a Swing form for any object by reflection over its public getters. A getter paired with a
 * one-argument setter gets an editor: a DateTimeChooser for Date, an EnumComboBox for enums and a
 * text field otherwise. A getter without a setter gets a read-only label. The constructor records
 * each pair in vars, and a later setValues call reads every editor back and invokes the setters,
 * converting by the getter's return type.
 */
package util.awt;

import java.awt.Component;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import util.awt.date.DateTimeChooser;

public class ObjectEditorPanel extends JPanel {

	private static final long serialVersionUID = 1L;
	private List<MethodWrapper> vars = new ArrayList<MethodWrapper>();
	private Object obj;

	public ObjectEditorPanel(Object obj) throws Exception {
		this.obj = obj;
		Class<? extends Object> cl = obj.getClass();
		Method method[] = cl.getMethods();
		// A name counts as a getter when it starts with "get" and takes no arguments, so boolean
		// "is" getters are left out. The setter is matched by name alone, and the first match in
		// getMethods order is used.
		methods: for (int i = 0; i < method.length; i++) {
			Method met = method[i];
			if (met.getName().indexOf("get") == 0
					&& met.getParameterTypes().length == 0
					&& !met.getName().equals("getClass")) {
				String variable = met.getName().substring(3);
				String set = "set" + variable;
				boolean found = false;
				for (int j = 0; j < method.length; j++) {
					if (method[j].getName().equals(set)) {
						// a setter not taking exactly one argument leaves the property out
						if (method[j].getParameterTypes().length != 1) {
							continue methods;
						}
						found = true;
						vars.add(new MethodWrapper(met, method[j], null));
						break;
					}
				}
				// No setter of that name exists, so the property is shown read-only.
				if (!found) {
					vars.add(new MethodWrapper(met, null, null));
				}
			}
		}
		setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));
		for (int i = 0; i < vars.size(); i++) {
			JPanel subPane = new JPanel();
			subPane.setLayout(new BoxLayout(subPane, BoxLayout.LINE_AXIS));
			MethodWrapper met = vars.get(i);
			if (!met.settable()) {
				// The label is the getter name without "get", so getInter gives "Inter: ".
				subPane.add(new JLabel(met.get.getName().substring(3) + ": "));
				JComponent comp = null;
				try {
					// A null getter result gives an empty label.
					comp = new JLabel(Objects.toString(
							met.get.invoke(obj, (Object[]) null), null));
				} catch (IllegalArgumentException ex) {
					// Prints the getter that failed before rethrowing.
					System.err.println(met.get);
					throw ex;
				}
				subPane.add(comp);

			} else {
				subPane.add(new JLabel(met.get.getName().substring(3)));
				// Only an exact Date return type gets the chooser; a subclass return type falls to
				// the text field.
				if (met.get.getReturnType().equals(Date.class)) {
					DateTimeChooser comp = new DateTimeChooser(
							(Date) met.get.invoke(obj, (Object[]) null));
					subPane.add(comp);
					met.comp = comp;
				} else if (Enum.class.isAssignableFrom(met.get.getReturnType())) {
					// The current value must not be null, because EnumComboBox reads its enum type
					// from it.
					Enum e = (Enum) met.get.invoke(obj, (Object[]) null);
					EnumComboBox comp = new EnumComboBox(e);
					subPane.add(comp);
					met.comp = comp;
				} else {
					JTextField comp = new JTextField(10);
					// A null value leaves the field empty.
					comp.setText(Objects.toString(
							met.get.invoke(obj, (Object[]) null), null));
					subPane.add(comp);
					met.comp = comp;
				}
			}
			add(subPane);
			// Left alignment keeps every row flush in the page-axis BoxLayout.
			subPane.setAlignmentX(Component.LEFT_ALIGNMENT);
		}
	}

	/**
	 * Runs each editable row through the branch for its getter's return type. Numeric text is
	 * parsed by the wrapper constructors, so "45.0" in the Dubb field becomes Double 45.0 and is
	 * unboxed for setDubb(double). Empty or non-numeric text in a double, int or long field throws
	 * NumberFormatException, and the loop stops with the earlier setters already applied.
	 */
	public void setValues() throws Exception {
		System.out.println(vars.size());
		for (int i = 0; i < vars.size(); i++) {
			MethodWrapper met = vars.get(i);
			if (met.settable()) {
				if (met.get.getReturnType().equals(Date.class)) {
					// The chooser yields null when no date is picked, and that null is passed to
					// the setter.
					System.out.println(((DateTimeChooser) met.comp).getDate());
					Object objs[] = new Object[1];
					objs[0] = ((DateTimeChooser) met.comp).getDate();
					met.set.invoke(obj, objs);
				} else if (met.get.getReturnType().equals(double.class)) {
					Object objs[] = new Object[1];
					objs[0] = new Double(((JTextField) met.comp).getText());
					met.set.invoke(obj, objs);
				} else if (met.get.getReturnType().equals(int.class)) {
					Object objs[] = new Object[1];
					objs[0] = new Integer(((JTextField) met.comp).getText());
					met.set.invoke(obj, objs);
				} else if (met.get.getReturnType().equals(String.class)) {
					Object objs[] = new Object[1];
					objs[0] = new String(((JTextField) met.comp).getText());
					met.set.invoke(obj, objs);
				} else if (met.get.getReturnType().equals(long.class)) {
					Object objs[] = new Object[1];
					objs[0] = new Long(((JTextField) met.comp).getText());
					met.set.invoke(obj, objs);
				} else if (met.get.getReturnType().equals(BigDecimal.class)) {
					Object objs[] = new Object[1];
					String text = ((JTextField) met.comp).getText();
					// An empty field, as shown for a null value, gives null.
					objs[0] = text.isEmpty() ? null : new BigDecimal(text);
					met.set.invoke(obj, objs);
				} else if (Enum.class.isAssignableFrom(met.get.getReturnType())) {
					Object objs[] = new Object[1];
					objs[0] = ((EnumComboBox) met.comp).getValue();
					met.set.invoke(obj, objs);
				} else {
					// Any other editable type, including wrappers such as Integer (which are not
					// int.class), ends here with its package and canonical name.
					throw new AssertionError(met.get.getReturnType()
							.getPackage()
							+ "."
							+ met.get.getReturnType().getCanonicalName());
				}
			}
		}
	}

	/**
	 * Pairs a getter with its setter, or null, and the editor that setValues reads. The editor is
	 * assigned only for settable rows.
	 */
	private class MethodWrapper {

		public MethodWrapper(Method get, Method set, JComponent comp) {
			this.get = get;
			this.set = set;
			this.comp = comp;
		}

		public boolean settable() {
			if (set == null) {
				return false;
			}
			return true;
		}

		public Method get, set;
		public JComponent comp;
	}

	/**
	 * Sample object: Dubb, Str and Date get editors, while Inter has no setter and shows as a
	 * label.
	 */
	private static class Test {
		private double dubb = 45;
		private int inter = 23;
		private Date now = new Date();
		private String str = "hejhej";

		public double getDubb() {
			return dubb;
		}

		public void setDubb(double dubb) {
			this.dubb = dubb;
		}

		public int getInter() {
			return inter;
		}

		public String getStr() {
			return str;
		}

		public void setStr(String str) {
			this.str = str;
		}

		public Date getDate() {
			return now;
		}

		public void setDate(Date date) {
			now = date;
		}
	}

	public static void main(String[] args) throws Exception {
		final Test test = new Test();
		final ObjectEditorPanel comp = new ObjectEditorPanel(test);
		Runnable doWorkRunnable = new Runnable() {

			public void run() {
				JFrame frame = new JFrame();
				try {
					JPanel panel = new JPanel();
					panel.add(comp);
					frame.add(panel);
				} catch (Exception e) {
					e.printStackTrace();
				}
				frame.pack();
				frame.setVisible(true);
			}

		};

		SwingUtilities.invokeLater(doWorkRunnable);
		// Blocks until a byte arrives on standard input, then writes the edits back and opens a
		// second panel on the same object to show the stored values.
		System.in.read();
		comp.setValues();
		final ObjectEditorPanel compp = new ObjectEditorPanel(test);
		Runnable doWorkRunnable2 = new Runnable() {

			public void run() {
				JFrame frame = new JFrame();
				try {
					JPanel panel = new JPanel();
					panel.add(compp);
					frame.add(panel);
				} catch (Exception e) {
					e.printStackTrace();
				}
				frame.pack();
				frame.setVisible(true);
			}

		};

		SwingUtilities.invokeLater(doWorkRunnable2);
	}

}
