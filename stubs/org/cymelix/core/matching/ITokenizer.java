/*
 * Stands in for the host tool's class: splits a text into word tokens.
 */
package org.cymelix.core.matching;

import org.cymelix.util.Token;

public interface ITokenizer {
	enum StemmingMode {
		GLOSSARY
	}

	Token[] tokenizeWords(String str, StemmingMode stemmingMode);
}
