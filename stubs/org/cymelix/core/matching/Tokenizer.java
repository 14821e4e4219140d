/*
 * Stands in for the host tool's class: word tokens from java.text.BreakIterator, no stemming.
 */
package org.cymelix.core.matching;

import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.List;

import org.cymelix.util.Token;

public class Tokenizer implements ITokenizer {
	@Override
	public Token[] tokenizeWords(String str, StemmingMode stemmingMode) {
		List<Token> result = new ArrayList<Token>();
		BreakIterator words = BreakIterator.getWordInstance();
		words.setText(str);
		for (int start = words.first(), end = words.next(); end != BreakIterator.DONE; start = end, end = words.next()) {
			String word = str.substring(start, end);
			for (int i = 0; i < word.length(); i++) {
				if (Character.isLetterOrDigit(word.charAt(i))) {
					result.add(new Token(word, start));
					break;
				}
			}
		}
		return result.toArray(new Token[result.size()]);
	}

	/** True when every token of terms equals a token of text, case aside. */
	public static boolean isContainsAll(Token[] text, Token[] terms) {
		for (Token term : terms) {
			boolean found = false;
			for (Token token : text) {
				if (token.getWord().equalsIgnoreCase(term.getWord())) {
					found = true;
					break;
				}
			}
			if (!found) {
				return false;
			}
		}
		return true;
	}
}
