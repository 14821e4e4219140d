/*
 * Translates every XLIFF file in a source folder with a glossary and writes each result under the
 * same name into a target folder. execute checks the source folder, loads the glossary, then walks
 * the file names in sorted order. Each XLIFF file is parsed into a DOM, and translate fills a
 * target into each trans-unit whose whole trimmed source equals a glossary term, ignoring case.
 * The document is then serialized with one reused parser and transformer. progress runs after each
 * file and can end the run early, and parser or transformer errors surface as IOException.
 */
package blanco.omegat.util.task;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.cymelix.core.data.StringEntryWrapper;
import org.cymelix.gui.glossary.GlossaryEntry;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import blanco.omegat.util.glossary.MyGlossaryManager;
import blanco.omegat.util.message.BlancoCymelixUtilMessage;
import blanco.omegat.util.task.valueobject.BlancoOmegatTranslateXliffProcessInput;

/**
 * 用語集で XLIFF ファイルのセグメントを翻訳する処理。
 */
public class BlancoCymelixTranslateXliffProcessImpl implements BlancoCymelixTranslateXliffProcess {
	/**
	 * メッセージ。
	 */
	protected final BlancoCymelixUtilMessage fMsg = new BlancoCymelixUtilMessage();

	/**
	 * Returns 0 after all files are processed and 1 when progress asks to stop; the source folder
	 * is checked before the glossary is loaded, so a missing source folder fails without touching
	 * the glossary path.
	 */
	public int execute(final BlancoOmegatTranslateXliffProcessInput input)
			throws IOException, IllegalArgumentException {
		final File sourcedir = new File(input.getSourcedir());
		if (!sourcedir.isDirectory()) {
			throw new IllegalArgumentException(fMsg.getSourcedirNotFolder(input.getSourcedir()));
		}
		final MyGlossaryManager glossary = new MyGlossaryManager();
		glossary.loadGlossaryFiles(new File(input.getGlossarydir()));
		final File targetdir = new File(input.getTargetdir());

		final String[] names = sourcedir.list();
		// File.list guarantees no order, so sorting fixes the order in which files are processed
		// and reported, for example a.xlf before b.XLIFF.
		Arrays.sort(names);
		try {
			final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// Namespace awareness is needed because translate and child match by local name across
			// namespaces; a non-aware parser leaves getLocalName null, and no unit would match.
			factory.setNamespaceAware(true);
			final DocumentBuilder builder = factory.newDocumentBuilder();
			final Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			for (String name : names) {
				final File file = new File(sourcedir, name);
				final String lower = name.toLowerCase();
				// Subfolders and other extensions are skipped; the extension test ignores case, so
				// b.XLIFF is taken and c.txt is not.
				if (!file.isFile() || !(lower.endsWith(".xlf") || lower.endsWith(".xliff"))) {
					continue;
				}
				final Document document = builder.parse(file);
				final int count = translate(document, glossary);
				// The target folder is created only once a file is actually written, so a run with
				// no XLIFF files leaves no output folder.
				targetdir.mkdirs();
				transformer.transform(new DOMSource(document), new StreamResult(new File(targetdir, name)));
				// The message carries the file name and the number that translate returned; a true
				// result stops the run after this file has already been written.
				if (progress(fMsg.getTranslated(name, count))) {
					return 1;
				}
			}
		} catch (ParserConfigurationException | SAXException | TransformerException ex) {
			throw new IOException(ex);
		}
		return 0;
	}

	/**
	 * ソース全体が用語と一致する trans-unit に訳文を書き込み、翻訳した数を返します。
	 */
	private int translate(final Document document, final MyGlossaryManager glossary) {
		// Example: a source of " Save " trims to "Save", which equals the term "Save", so a target
		// holding 保存 is written; "Save the file" equals no term, so its unit is left unchanged.
		int count = 0;
		// The wildcard namespace matches trans-unit elements whether or not the document declares
		// a namespace.
		final NodeList units = document.getElementsByTagNameNS("*", "trans-unit");
		for (int i = 0; i < units.getLength(); i++) {
			final Element unit = (Element) units.item(i);
			final Element source = child(unit, "source");
			if (source == null) {
				continue;
			}
			final String text = source.getTextContent();
			final StringEntryWrapper entry = new StringEntryWrapper(text);
			final List<GlossaryEntry> found = glossary.getGlossary(entry);
			for (GlossaryEntry glosEntry : found) {
				// Only the segment text is trimmed and compared case-insensitively, so "open FILE"
				// matches the term "Open file"; a term that is merely found somewhere inside the
				// segment is skipped.
				if (!glosEntry.getSrcText().equalsIgnoreCase(text.trim())) {
					continue;
				}
				// The count adds up whatever setTranslation returns for each matched unit, rather
				// than one per unit.
				count += entry.setTranslation(glosEntry.getLocText());
				// An existing target is reused, and its text is replaced below, so a target of
				// "old" becomes the glossary translation.
				Element target = child(unit, "target");
				if (target == null) {
					// The new target takes the namespace and prefix of source, so it serializes in
					// the same namespace; under a default xmlns the prefix is empty.
					final String prefix = source.getPrefix() == null ? "" : source.getPrefix() + ":";
					target = document.createElementNS(source.getNamespaceURI(), prefix + "target");
					// insertBefore with a null reference appends at the end, so the target always
					// lands right after source, even when source is the last child.
					unit.insertBefore(target, source.getNextSibling());
				}
				target.setTextContent(entry.getTranslation());
				// The first entry that equals the whole segment wins, and later equal entries are
				// ignored.
				break;
			}
		}
		return count;
	}

	/**
	 * 指定した名前を持つ最初の子要素を返します。無ければ null。
	 */
	private static Element child(final Element parent, final String localName) {
		// Only direct children are searched, and they are compared by local name, so a prefixed
		// source or target is found the same as an unprefixed one.
		for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element && localName.equals(node.getLocalName())) {
				return (Element) node;
			}
		}
		return null;
	}

	/**
	 * Prints each per-file message and returns false, so the base class always processes every
	 * file; an override returning true makes execute return 1.
	 */
	public boolean progress(final String message) {
		System.out.println(message);
		return false;
	}
}
