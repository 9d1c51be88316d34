/*
 * An unchecked exception thrown by parse when more than one command matches; it carries no
 * message.
 */
package util.parser;

import java.util.List;

public class SeveralPossibleCommandsException extends RuntimeException {
	private static final long serialVersionUID = 1L;
	public SeveralPossibleCommandsException(List<Command> possibleCommands) {
		super();
	}
}
