/*
 * Keeps an in-memory glossary that is filled from tab-separated files and searched per source
 * segment. loadGlossaryFiles scans one folder, not its subfolders, for .tab, .utf8 and .tsv names
 * and appends each file's entries to the shared list through loadGlossaryFile. getGlossary
 * tokenizes a segment and returns every loaded entry whose source-term tokens all occur in it. The
 * reverse flag is read while loading, and repeated loads only append, so set the flag first and
 * call clear before reloading.
 */
package blanco.omegat.util.glossary;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.cymelix.core.data.StringEntry;
import org.cymelix.core.matching.ITokenizer;
import org.cymelix.core.matching.Tokenizer;
import org.cymelix.gui.glossary.GlossaryEntry;
import org.cymelix.util.Token;

public class MyGlossaryManager {
    /**
     * Files ending in .tab are decoded with the platform default charset and the other two
     * suffixes as UTF-8; matching ignores case because names are lowercased first.
     */
    private final String EXT_DEF_ENC	= ".tab";		// 既定のエンコードで保存されたtab区切りファイル
    private final String EXT_UTF8_ENC	= ".utf8";		// utf-8で保存されたエントリを持つtab区切りファイル
    private final String EXT_UTF8_ENC_TSV = ".tsv";		// utf-8で保存されたエントリを持つtsv区切りファイル
	
    private ITokenizer tokenizer = new Tokenizer();
    private boolean	fIsGlossaryLangReversed = false;	    //< 用語集の原文と訳文を入れ替えて読み込むか? 通常は原文固定です。
    private List<GlossaryEntry> glossaryEntries = new ArrayList<GlossaryEntry>();
    
    /**
     * Affects only files loaded afterwards; entries already in the list keep their orientation.
     */
    public void setReverseGlossaryLang(boolean isReverse) {
        fIsGlossaryLangReversed = isReverse;
    }
    
    /**
     * 指定したフォルダ直下の用語集ファイルをロードします。
     * @param folder　ファイルが置かれているフォルダ
     * @throws IOException 読み込めないファイルがあった場合 (他のファイルは読み込み済み)
     */
    public void loadGlossaryFiles(File folder) throws IOException {
        // A plain file or a missing path loads nothing and raises no error.
        if (!folder.isDirectory()) {
            return;
        }
    	
        // A file that cannot be read does not stop the scan: the other files are still loaded,
        // and the first failure is thrown afterwards.
        IOException failure = null;
            for (String file : folder.list()) {
                String fname = folder.getAbsolutePath() + File.separator
                                    + file;
                String fname_lower = fname.toLowerCase();
				if (fname_lower .endsWith(EXT_DEF_ENC)
					|| fname_lower.endsWith(EXT_UTF8_ENC)
					|| fname_lower.endsWith(EXT_UTF8_ENC_TSV) ) {
					try {
						loadGlossaryFile(new File(fname), glossaryEntries);
					} catch (IOException ex) {
						if (failure == null) {
							failure = ex;
						}
					}
				}
            }
        if (failure != null) {
            throw failure;
        }
    }
    
    
    /**
     * 指定されたファイルから用語集エントリを読み込みます。
     * @param file	用語集ファイル
     * @param result　用語集エントリ群
     * @throws FileNotFoundException
     * @throws UnsupportedEncodingException
     * @throws IOException
     */
    private void loadGlossaryFile(File file, List<GlossaryEntry> result)
                throws FileNotFoundException, UnsupportedEncodingException,
                    IOException {
        String fname_lower = file.getName().toLowerCase();
        InputStreamReader reader = null;
        if (fname_lower .endsWith(EXT_DEF_ENC)) {
			reader = new InputStreamReader(new FileInputStream(file));
        } else if (fname_lower.endsWith(EXT_UTF8_ENC)
                || fname_lower.endsWith(EXT_UTF8_ENC_TSV)) {
            reader = new InputStreamReader(new FileInputStream(file), "UTF-8");
        }
        BufferedReader in = new BufferedReader(reader);
        // 先頭のBOMを読み飛ばす
        in.mark(1);
        int ch = in.read();
        // mark(1) allows one char to be pushed back, so a first char other than U+FEFF is restored
        // and the first line stays intact.
        if (ch != 0xFEFF) {
            in.reset();
        }
        
        for(String s = in.readLine(); s!=null ; s=in.readLine()) {
        	if (s.startsWith("#")) {				        // コメント行
        		continue;
        	}
	        // split drops trailing empty fields, so "term\t" yields one token and is skipped,
	        // while "term\t\tnote" keeps an empty target.
	        String[] tokens = s.split("\t");		    // タブで分割
	        if ( tokens.length < 2 ) {                  // 2項目未満の行は無視
	        	continue;
            }
	        if ( tokens[0].length() == 0 ) {
	        	continue;
            }
            String comment = "";
	        // Fields beyond the third are ignored.
	        if ( tokens.length >= 3 )  {                // 注釈は省略可能
	        	comment = tokens[2];
            }
            // フラグに応じて原文と訳文を入れ替えて登録
            if (!fIsGlossaryLangReversed) {
	            result.add(new GlossaryEntry(tokens[0], tokens[1], comment));
            } else {
			    result.add(new GlossaryEntry(tokens[1], tokens[0], comment));
            }
        }
        in.close();
    }

    
    
    /**
     * 指定された文字列を含む用語集エントリを検索して返します。
     * @param strEntry　対象の文字列
     * @return　用語集エントリ配列
     */
    public List<GlossaryEntry> getGlossary(StringEntry strEntry) {
        List<GlossaryEntry> result = new ArrayList<GlossaryEntry>();
        // The segment and the terms use the same tokenizer and GLOSSARY stemming mode, so their
        // tokens compare alike.
        Token[] strTokens = tokenizer.tokenizeWords(strEntry.getSrcText(), ITokenizer.StemmingMode.GLOSSARY);
        
        List<GlossaryEntry> entries = getGlossaryEntries();
        if (entries != null) {
            for (GlossaryEntry glosEntry : entries ) {
                String glosStr = glosEntry.getSrcText();
                // Each term is tokenized again on every call; nothing is cached.
                Token[] glosTokens = tokenizer.tokenizeWords(glosStr, ITokenizer.StemmingMode.GLOSSARY);
                // A term that yields no tokens is never returned.
                if ( glosTokens.length == 0) {
                	continue;
                }
                if ( Tokenizer.isContainsAll(strTokens, glosTokens)) {
                    result.add(glosEntry);
                }
            }
        }
        return  result;
    }

    /**
     * Returns the internal list itself, so changes made by callers affect later searches.
     */
    public List<GlossaryEntry> getGlossaryEntries() {
        return glossaryEntries;
    }

    
    public void clear() {
        glossaryEntries.clear();
    }
}
