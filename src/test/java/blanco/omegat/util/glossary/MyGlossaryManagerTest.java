/*
 * Exercises MyGlossaryManager on glossary files written to a temporary folder. Each test writes
 * tab-separated files, loads the folder or a single file, and then checks the loaded entries or
 * the terms that getGlossary finds in a segment. Together the tests cover which file names and
 * lines are accepted, the load order, the error raised after a failed read, reversed columns and
 * clear.
 */
package blanco.omegat.util.glossary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.cymelix.core.data.StringEntryWrapper;
import org.cymelix.gui.glossary.GlossaryEntry;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MyGlossaryManagerTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private void write(File file, String text) throws IOException {
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Renders each found entry as "source=translation" so that the assertions can compare plain
	 * strings.
	 */
	private List<String> lookup(MyGlossaryManager manager, String segment) {
		List<String> result = new ArrayList<String>();
		for (GlossaryEntry entry : manager.getGlossary(new StringEntryWrapper(segment))) {
			result.add(entry.getSrcText() + "=" + entry.getLocText());
		}
		return result;
	}

	@Test
	public void loadsGlossaryFilesAndFindsTermsInSegment() throws IOException {
		File dir = tmp.getRoot();
		write(new File(dir, "a.utf8"), "open file\tファイルを開く\nclose window\tウィンドウを閉じる\n");
		write(new File(dir, "b.TSV"), "Save\t保存\n");
		// The count of 3 means the two lines of a.utf8 and the line of b.TSV load, while c.txt is
		// ignored; the upper-case extension TSV is accepted.
		write(new File(dir, "c.txt"), "file\tファイル\n");
		MyGlossaryManager manager = new MyGlossaryManager();
		manager.loadGlossaryFiles(dir);
		assertEquals(3, manager.getGlossaryEntries().size());
		// The test expects two hits: "OPEN" and "file" match "open file" without being adjacent or
		// in the same case, "save." matches "Save", and "close window" is absent.
		List<String> found = lookup(manager, "Please OPEN the file, then save.");
		assertTrue(found.contains("open file=ファイルを開く"));
		assertTrue(found.contains("Save=保存"));
		assertEquals(2, found.size());
	}

	@Test
	public void fileRules() throws IOException {
		File dir = tmp.getRoot();
		// Expected entries are "first", with the leading BOM removed, and "noted"; the comment
		// line, the line without a tab and the line with an empty term are dropped.
		write(new File(dir, "g.utf8"), "\uFEFFfirst\t1\n#comment\tx\nalone\n\tempty\nnoted\t2\tnote\n");
		// The file in a subfolder is not expected to load, so "deep" is not counted.
		write(new File(dir, "sub/h.utf8"), "deep\t3\n");
		MyGlossaryManager manager = new MyGlossaryManager();
		manager.loadGlossaryFiles(dir);
		assertEquals(2, manager.getGlossaryEntries().size());
		assertEquals("first", manager.getGlossaryEntries().get(0).getSrcText());
		assertEquals("noted", manager.getGlossaryEntries().get(1).getSrcText());
		// Loading the same file a second time is expected to leave the list at 2 entries rather
		// than grow it.
		manager.loadGlossaryFiles(new File(dir, "g.utf8"));
		assertEquals(2, manager.getGlossaryEntries().size());
	}

	@Test
	public void unreadableFileIsThrownAfterTheOthersLoad() throws IOException {
		File dir = tmp.getRoot();
		// Folders named like glossary files cannot be read; a.tab sorts before m.utf8 and z.tab
		// sorts after it, yet the Save entry from m.utf8 must still be loaded when the IOException
		// arrives.
		new File(dir, "a.tab").mkdir();
		new File(dir, "z.tab").mkdir();
		write(new File(dir, "m.utf8"), "Save\t保存\n");
		MyGlossaryManager manager = new MyGlossaryManager();
		try {
			manager.loadGlossaryFiles(dir);
			fail();
		} catch (IOException expected) {
		}
		assertEquals(1, manager.getGlossaryEntries().size());
	}

	@Test
	public void reverseClearAndTermWithoutWords() throws IOException {
		File dir = tmp.getRoot();
		write(new File(dir, "g.utf8"), "apple\tringo\n--\tdash\n");
		MyGlossaryManager manager = new MyGlossaryManager();
		// In reverse mode the columns swap, so the line "apple ringo" is looked up by "ringo" and
		// reported as ringo=apple.
		manager.setReverseGlossaryLang(true);
		manager.loadGlossaryFiles(dir);
		assertEquals("[ringo=apple]", lookup(manager, "ringo").toString());
		manager.clear();
		assertTrue(manager.getGlossaryEntries().isEmpty());
		manager.setReverseGlossaryLang(false);
		manager.loadGlossaryFiles(dir);
		// The term "--" has no word tokens, so only apple=ringo is expected for this segment, even
		// though the segment contains "--".
		assertEquals("[apple=ringo]", lookup(manager, "apple -- dash").toString());
	}
}
