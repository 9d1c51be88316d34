/*
 * Runs an interactive command loop over standard input, dispatching each line to one of five
 * registered commands that store and print settings, print a file, run a shell command, or stop
 * the loop. Each command is built by command() from a fixed token pattern plus a lambda. The
 * lambda reads the words that parsing put into those tokens through word(). Parsing and execution
 * happen per line, so a failing file read or process run prints its message and the loop
 * continues.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import util.io.FileUtil;
import util.parser.Callable;
import util.parser.ChoiceToken;
import util.parser.Command;
import util.parser.CommandLineParser;
import util.parser.RestOfLineToken;
import util.parser.StringToken;
import util.parser.Token;
import util.parser.UnknownCommandException;
import util.parser.UserInterruptException;
import util.settings.Settings;
import util.system.Exec;

/**
 * Example: reads typed commands from standard input until it ends or "quit" is typed.
 * set KEY VALUE, get KEY, read UTF-8|ISO-8859-1 FILE, run COMMAND LINE, quit.
 */
public class CommandExample {

	public static void main(String[] args) throws IOException {
		// The true flag makes every set write the settings file at once, so values survive a
		// restart without an explicit save.
		Settings settings = new Settings("example.settings", true);
		// Only these two spellings are accepted; parsing matches them case-insensitively and
		// stores the listed spelling.
		ChoiceToken charset = new ChoiceToken();
		charset.add("UTF-8");
		charset.add("ISO-8859-1");
		CommandLineParser parser = new CommandLineParser();
		// With two rest-of-line tokens, "set colour dark blue" yields key "colour" and value "dark
		// blue": the last token takes the remainder.
		parser.add(command(tokens -> settings.set(word(tokens, 1), word(tokens, 2)),
				new StringToken("set"), new RestOfLineToken(), new RestOfLineToken()));
		// An unknown key prints "null" because the default passed is null.
		parser.add(command(tokens -> System.out.println(word(tokens, 1) + " = "
				+ settings.get(word(tokens, 1), null)),
				new StringToken("get"), new RestOfLineToken()));
		parser.add(command(tokens -> {
			try {
				// Word 1 is the charset and word 2 the path, the reverse of readFile's argument
				// order.
				System.out.println(FileUtil.readFile(word(tokens, 2), word(tokens, 1)));
			} catch (IOException ex) {
				System.out.println(ex.getMessage());
			}
		}, new StringToken("read"), charset, new RestOfLineToken()));
		parser.add(command(tokens -> {
			try {
				Exec exec = new Exec();
				System.out.println("exit code " + exec.run(word(tokens, 1)));
				System.out.print(exec.getOutput() + exec.getError());
			} catch (IOException | InterruptedException ex) {
				System.out.println(ex.getMessage());
			}
		}, new StringToken("run"), new RestOfLineToken()));
		// Throwing is the only way out of the loop besides end of input; the exception is caught
		// below to break.
		parser.add(command(tokens -> {
			throw new UserInterruptException();
		}, new StringToken("quit")));

		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null) {
			try {
				// parse fills the matched Command's tokens in place, so its tokens are read
				// straight after.
				Command command = parser.parse(line);
				command.getCallable().exec(command.getTokens());
			} catch (UnknownCommandException ex) {
				System.out.println("Unknown command: " + ex.getMessage());
			} catch (UserInterruptException ex) {
				break;
			}
		}
	}

	private static Command command(Callable callable, Token... tokens) {
		Command command = new Command();
		for (Token token : tokens) {
			command.add(token);
		}
		command.addCallable(callable);
		return command;
	}

	/**
	 * Index 0 is the command name, so arguments start at 1.
	 */
	private static String word(List<Token> tokens, int i) {
		return tokens.get(i).getParsedString();
	}
}
