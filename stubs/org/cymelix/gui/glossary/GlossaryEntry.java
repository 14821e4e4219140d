/*
 * Stands in for the host tool's class: a glossary term, its translation and a note.
 */
package org.cymelix.gui.glossary;

public class GlossaryEntry {
	private final String srcText;
	private final String locText;
	private final String commentText;

	public GlossaryEntry(String src, String loc, String comment) {
		srcText = src;
		locText = loc;
		commentText = comment;
	}

	public String getSrcText() {
		return srcText;
	}

	public String getLocText() {
		return locText;
	}
}
