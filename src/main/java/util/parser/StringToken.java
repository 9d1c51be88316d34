/*
 * A token that matches one fixed word, ignoring case; the parsed string keeps the spelling typed
 * in the input.
 */
package util.parser;

public class StringToken extends Token {
	private String token;
	
	public StringToken(String token) {
		this.token = token;
	}
	
	public boolean isParsing(String string) {
		if(string.equalsIgnoreCase(token)) 
		{
			return true;	
		}
		return false;
	}
	
	public String toString() {
		return token;
	}
}
