/*
 * The base for a command word: isParsing decides whether a word fits, and parsedString holds the
 * word the parser assigned last.
 */
package util.parser;

public abstract class Token {
	private String parsedString;
	private String token;
	public Token() {}
	public Token(String token) {
		this.token = token;
	}
	
	public String getParsedString() {
		return parsedString;
	}
	
	public String getDefining() { 
		return token;
	}
	
	public abstract boolean isParsing(String string);
	
	public void setParsedString(String parsedString) {
		this.parsedString = parsedString;
	}
}
