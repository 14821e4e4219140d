/*
 * Stands in for the host tool's class: one word and its offset in the text.
 */
package org.cymelix.util;

public class Token {
	private final String word;
	private final int offset;

	public Token(String word, int offset) {
		this.word = word;
		this.offset = offset;
	}

	public String getWord() {
		return word;
	}
}
