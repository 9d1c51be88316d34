/*
 * A token that matches any one of a list of accepted words, ignoring case, and records the listed
 * spelling rather than the typed one.
 */
package util.parser;

import java.util.ArrayList;
import java.util.List;

public class ChoiceToken extends Token {
	
	private List<String> parseList;

	public ChoiceToken() {
		this.parseList = new ArrayList<String>();
	}
	/**
	 * Entries are checked in the order they were added, and the first case-insensitive match wins;
	 * with an empty list nothing matches.
	 */
	public boolean isParsing(String string) {
		for(int i = 0; i < parseList.size(); i++) {
			if(string.equalsIgnoreCase(parseList.get(i))) {
				this.setParsedString(parseList.get(i));
				
				return true;
			}
		}
		return false;
	}
	
	public void add(String string) {
		parseList.add(string);
	}
	
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("[");
		for(int i = 0; i < parseList.size(); i++) {
			buf.append(parseList.get(i));
			if(i != parseList.size() - 1) {
				buf.append("/");
			}
		}
		buf.append("]");
		
		return buf.toString();
	}
}
