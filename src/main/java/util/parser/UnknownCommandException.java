/*
 * A checked exception from parse; its message is the unmatched line, or "null" when the input is
 * null.
 */
package util.parser;

public class UnknownCommandException extends Exception {
	private static final long serialVersionUID = 1L;

	public UnknownCommandException(String text) {
		super(text);
	}
}
