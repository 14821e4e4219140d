/*
 * Stands in for the host tool's class: a source text and its translation.
 */
package org.cymelix.core.data;

import java.util.Objects;

public class StringEntry {
	private final String srcText;
	private String translation;

	public StringEntry(String srcText) {
		this.srcText = srcText;
	}

	public String getSrcText() {
		return srcText;
	}

	public String getTranslation() {
		return translation;
	}

	/** Stores the text; returns 1 when the stored translation changed, else 0. */
	public int setTranslation(String trans) {
		int changed = Objects.equals(trans, translation) ? 0 : 1;
		translation = trans;
		return changed;
	}
}
