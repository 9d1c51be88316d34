/*
 * One command pattern: an ordered list of tokens that the parser matches word by word against
 * input, plus the single Callable to run when it matches; addCallable replaces any earlier
 * Callable.
 */
package util.parser;

import java.util.ArrayList;
import java.util.List;

public class Command {

	private List<Token> tokens;
	
	private Callable callable;
	
	public Command() {
		tokens = new ArrayList<Token>();
	}
	public void add(Token token) {
		tokens.add(token);
	}
	
	public List<Token> getTokens() {
		return tokens;
	}
	
	public String toString() {
		StringBuffer buf = new StringBuffer();
		for(int i = 0; i < tokens.size(); i++) {
			buf.append(tokens.get(i));
			buf.append(" ");
		}
		
		return buf.toString();
	}
	
	public void addCallable(Callable call) {
		this.callable = call;
	}
	
	public Callable getCallable() {
		return callable;
	}
}
