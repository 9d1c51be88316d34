/*
 * Accepts any word; when placed last, it receives the rest of the line because of the parser's
 * split limit.
 */
package util.parser;

public class RestOfLineToken extends Token {
	public boolean isParsing(String string) {
		return true;
	}
	
	public String toString() {
		return "[RestOfLine]";
	}
}
