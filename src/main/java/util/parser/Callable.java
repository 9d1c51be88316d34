/*
 * An action that a Command runs; it receives the command's tokens after parsing has filled in
 * their parsed strings.
 */
package util.parser;

import java.util.List;

public interface Callable{
	public void exec(List<Token> tokens) throws UserInterruptException;
}
