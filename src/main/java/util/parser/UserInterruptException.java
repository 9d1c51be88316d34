/*
 * A checked exception, with no message, that a Callable's exec may throw.
 */
package util.parser;

public class UserInterruptException extends Exception {
	private static final long serialVersionUID = 1L;
}
