/*
 * Checks that EnumComboBox lists every constant of the current value's enum type, in declaration
 * order. It also checks that setting a value of another enum type swaps the list.
 */
package util.awt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class EnumComboBoxTest {

	/**
	 * assertSame requires the box to hold the enum constants themselves, not copies or strings.
	 */
	private static void assertItems(EnumComboBox box, Enum<?>[] values, Enum<?> selected) {
		assertEquals(values.length, box.getItemCount());
		for (int i = 0; i < values.length; i++) {
			assertSame(values[i], box.getItemAt(i));
		}
		assertSame(selected, box.getValue());
	}

	@Test
	public void listsEveryConstantAndSelectsTheGivenOne() {
		EnumComboBox box = new EnumComboBox(Thread.State.BLOCKED);
		assertItems(box, Thread.State.values(), Thread.State.BLOCKED);
		box.setValue(TimeUnit.MINUTES);
		assertItems(box, TimeUnit.values(), TimeUnit.MINUTES);
		// Without a value the box has no enum type, and getValue is null.
		assertNull(new EnumComboBox().getValue());
	}
}
