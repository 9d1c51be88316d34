/*
 * Checks that CommandLineParser picks the single registered Command whose token pattern matches a
 * line and fills those tokens with the parsed words. A line that no command matches throws
 * UnknownCommandException, carrying the line as its message. A line that two commands match throws
 * SeveralPossibleCommandsException.
 */
package util.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.List;

import org.junit.Test;

public class CommandLineParserTest {

	/**
	 * Builds a pattern without a callable, enough for parsing alone.
	 */
	private static Command command(Token... tokens) {
		Command command = new Command();
		for (Token token : tokens) {
			command.add(token);
		}
		return command;
	}

	private static void assertWords(Command command, String... words) {
		List<Token> tokens = command.getTokens();
		for (int i = 0; i < words.length; i++) {
			assertEquals(words[i], tokens.get(i).getParsedString());
		}
	}

	@Test
	public void parseReturnsTheMatchingCommandWithItsWords() throws Exception {
		Callable callable = tokens -> {
		};
		Command set = command(new StringToken("set"), new RestOfLineToken(), new RestOfLineToken());
		set.addCallable(callable);
		ChoiceToken charset = new ChoiceToken();
		charset.add("UTF-8");
		charset.add("ISO-8859-1");
		Command read = command(new StringToken("read"), charset, new RestOfLineToken());
		CommandLineParser parser = new CommandLineParser();
		parser.add(set);
		parser.add(read);

		// parse returns the very Command registered, its tokens now holding this line's words.
		assertSame(set, parser.parse("set colour dark blue"));
		assertSame(callable, set.getCallable());
		assertWords(set, "set", "colour", "dark blue");
		// The choice token matches "iso-8859-1" and stores the listed spelling "ISO-8859-1".
		assertSame(read, parser.parse("read iso-8859-1 a file"));
		assertWords(read, "read", "ISO-8859-1", "a file");

		// In turn: no command starts with "fly", "read" lacks its arguments, "utf-16" is not a
		// listed choice, and a null line matches nothing.
		for (String line : new String[] { "fly away", "read", "read utf-16 file", null }) {
			try {
				parser.parse(line);
				fail(line);
			} catch (UnknownCommandException ex) {
				// String.valueOf turns the null line into "null", the message expected for it.
				assertEquals(String.valueOf(line), ex.getMessage());
			}
		}
	}

	@Test(expected = SeveralPossibleCommandsException.class)
	public void twoMatchesThrow() throws Exception {
		CommandLineParser parser = new CommandLineParser();
		parser.add(command(new StringToken("quit")));
		// A lone rest-of-line token matches any line, "quit" included, so two commands match.
		parser.add(command(new RestOfLineToken()));
		parser.parse("quit");
	}
}
