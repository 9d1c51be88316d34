/*
 * Matches an input line against every registered command and returns the only command whose tokens
 * all accept it. Matching writes each word into the command's own Token objects, so the parsed
 * values are kept there and the next parse overwrites them.
 */
package util.parser;

import java.util.ArrayList;
import java.util.List;

public class CommandLineParser {
	private List<Command> commands;
	
	public CommandLineParser() {
		commands = new ArrayList<Command>();
	}
	
	public void add(Command command) {
		commands.add(command);
	}
	
	public Command parse(String command) throws UnknownCommandException {
		if(command == null) {
			throw new UnknownCommandException("null");
		}
		List<Command> possibleCommands = new ArrayList<Command>();
		for(int i = 0; i < commands.size(); i++) {
			Command comm = commands.get(i);
			int tokens = comm.getTokens().size();
			
			String[] params;
			if(tokens > 1) {
				// The split limit keeps the rest of the line in the last piece: with two tokens,
				// "say hello world" gives "say" and "hello world".
				params = command.split("\\s+", tokens);
			} else {
				params = new String[1];
				params[0] = command;
			}
			
			// A word count that differs from the token count, such as fewer words than tokens,
			// rules this command out.
			if(params.length != tokens) {
				continue;	
			}
			for(int j = 0; j < tokens; j++) {
				// Set first, so a ChoiceToken's isParsing can replace it with the listed spelling.
				comm.getTokens().get(j).setParsedString(params[j]);
				if(!comm.getTokens().get(j).isParsing(params[j])) {
					break;
				}
				
				if(j == params.length - 1) {
					possibleCommands.add(comm);
				}
			}
		}
		
		// Exactly one match is returned. No match throws UnknownCommandException, and more than
		// one throws the unchecked SeveralPossibleCommandsException.
		if(possibleCommands.size() == 0) {
			throw new UnknownCommandException(command);
		}
		
		if(possibleCommands.size() == 1) {
			return possibleCommands.get(0);
		}
		
		if(possibleCommands.size() > 1) {
			throw new SeveralPossibleCommandsException(possibleCommands);
		}
		return null;
	}
	
	public List<Command> getCommandList() {
		return commands;
	}
	
}
