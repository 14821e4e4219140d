/*
 * Runs execute against temporary folders holding a small glossary, two XLIFF files and one text
 * file. The tests check which files are written and that only whole-segment matches gain a target.
 * They also check that a missing source folder is refused and that progress returning true ends
 * the run after the first file.
 */
package blanco.omegat.util.task;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import blanco.omegat.util.task.valueobject.BlancoOmegatTranslateXliffProcessInput;

public class BlancoCymelixTranslateXliffProcessImplTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * The default XLIFF 1.2 namespace puts trans-unit, source and any created target in that
	 * namespace without a prefix, which is why the assertions can search for unprefixed tags.
	 */
	private static final String HEAD = "<xliff xmlns=\"urn:oasis:names:tc:xliff:document:1.2\" version=\"1.2\">"
			+ "<file source-language=\"en\" target-language=\"ja\" datatype=\"plaintext\" original=\"x\"><body>";

	private void write(File file, String text) throws IOException {
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	private String read(File file) throws IOException {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	/**
	 * TemporaryFolder.newFolder throws if the folder already exists, so input() can be called only
	 * once per test.
	 */
	private BlancoOmegatTranslateXliffProcessInput input() throws IOException {
		File src = tmp.newFolder("src");
		File glossary = tmp.newFolder("glossary");
		write(new File(glossary, "g.utf8"), "Open file\tファイルを開く\nSave\t保存\n");
		// Unit 1 has an existing target of "old" that must be replaced, and unit 2 has padded
		// source text and no target.
		write(new File(src, "a.xlf"), HEAD + "<trans-unit id=\"1\"><source>open FILE</source><target>old</target></trans-unit>"
				+ "<trans-unit id=\"2\"><source> Save </source></trans-unit></body></file></xliff>");
		write(new File(src, "b.XLIFF"), HEAD + "<trans-unit id=\"3\"><source>Save the file</source></trans-unit></body></file></xliff>");
		// The text file has content that matches a term, so its absence from the output proves the
		// extension filter.
		write(new File(src, "c.txt"), "Save");
		BlancoOmegatTranslateXliffProcessInput input = new BlancoOmegatTranslateXliffProcessInput();
		input.setSourcedir(src.getPath());
		// The out folder does not exist yet, so execute has to create it.
		input.setTargetdir(new File(tmp.getRoot(), "out").getPath());
		input.setGlossarydir(glossary.getPath());
		return input;
	}

	@Test
	public void translatesWholeSegmentUnits() throws IOException {
		BlancoOmegatTranslateXliffProcessInput input = input();
		assertEquals(0, new BlancoCymelixTranslateXliffProcessImpl().execute(input));
		File out = new File(input.getTargetdir());
		String[] names = out.list();
		Arrays.sort(names);
		// Only the two XLIFF files appear in the output, under their original names and case.
		assertArrayEquals(new String[] { "a.xlf", "b.XLIFF" }, names);
		String a = read(new File(out, "a.xlf"));
		// The created or replaced target has to sit immediately after source, and the case
		// difference from the term "Open file" is ignored.
		assertTrue(a, a.contains("<source>open FILE</source><target>ファイルを開く</target>"));
		assertTrue(a, a.contains("<source> Save </source><target>保存</target>"));
		String b = read(new File(out, "b.XLIFF"));
		// "Save the file" contains the term Save without equalling it, so no target may be added.
		assertTrue(b, b.contains("<source>Save the file</source></trans-unit>"));
	}

	@Test(expected = IllegalArgumentException.class)
	public void missingSourcedirIsRefused() throws IOException {
		// The target and glossary paths stay null; this works only because the source folder is
		// checked before either path is used.
		BlancoOmegatTranslateXliffProcessInput input = new BlancoOmegatTranslateXliffProcessInput();
		input.setSourcedir(new File(tmp.getRoot(), "none").getPath());
		new BlancoCymelixTranslateXliffProcessImpl().execute(input);
	}

	@Test
	public void progressTrueStopsAfterFirstFile() throws IOException {
		BlancoOmegatTranslateXliffProcessInput input = input();
		int code = new BlancoCymelixTranslateXliffProcessImpl() {
			@Override
			public boolean progress(String message) {
				return true;
			}
		}.execute(input);
		assertNotEquals(0, code);
		// a.xlf sorts first and is written before progress is asked, while b.XLIFF is never
		// reached.
		assertTrue(new File(input.getTargetdir(), "a.xlf").exists());
		assertFalse(new File(input.getTargetdir(), "b.XLIFF").exists());
	}
}
