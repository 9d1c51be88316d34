/*
 * Combo box that lists the constants of one enum type and returns the chosen one as an Enum.
 */
package util.awt;

import javax.swing.JComboBox;

public class EnumComboBox extends JComboBox {

	private static final long serialVersionUID = 1L;

	private Enum<?> e[];

	public EnumComboBox() {

	}

	public EnumComboBox(Enum<?>[] e) {
		this.e = e;
		setEnum(e);
	}

	/**
	 * Lists every constant of e's enum type and selects e; e must not be null, since its declaring
	 * class is read first.
	 */
	public <E extends Enum<E>> EnumComboBox(Enum<E> e) {
		E[] enums = e.getDeclaringClass().getEnumConstants();
		setEnum(enums);
		setSelectedItem(e);
	}

	public void setEnum(Enum<?> enums[]) {
		removeAllItems();
		for (int i = 0; i < enums.length; i++) {
			addItem(enums[i]);
		}
	}

	public <E extends Enum<E>> void setValue(Enum<E> e) {
		removeAllItems();
		E[] enums = e.getDeclaringClass().getEnumConstants();
		setEnum(enums);
		setSelectedItem(e);
	}

	public Enum<?> getValue() {
		return (Enum<?>) getSelectedItem();
	}

}
