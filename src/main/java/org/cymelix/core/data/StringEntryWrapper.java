/*
 * Subclass of StringEntry whose constructor and setTranslation simply delegate to the superclass.
 */
package org.cymelix.core.data;

public class StringEntryWrapper extends StringEntry {
	public StringEntryWrapper(String srcText) {
		super(srcText);
	}

	@Override
	public int setTranslation(String trans) {
		return super.setTranslation(trans);
	}
	
	
}
