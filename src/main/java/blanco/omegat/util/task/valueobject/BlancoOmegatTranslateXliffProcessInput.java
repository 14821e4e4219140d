/*
 * Carries the three folder paths that execute reads: the XLIFF files to translate, the output
 * folder and the glossary folder. The fields are plain strings without checks, so each stays null
 * until its setter is called.
 */
package blanco.omegat.util.task.valueobject;

/**
 * BlancoOmegatTranslateXliffProcess の入力パラメータを格納する Value Object。
 */
public class BlancoOmegatTranslateXliffProcessInput {
	/**
	 * 翻訳する XLIFF ファイルのフォルダ。
	 */
	private String fSourcedir;

	/**
	 * 翻訳した XLIFF ファイルの出力先フォルダ。
	 */
	private String fTargetdir;

	/**
	 * 用語集ファイルのフォルダ。
	 */
	private String fGlossarydir;

	public String getSourcedir() {
		return fSourcedir;
	}

	public void setSourcedir(final String argSourcedir) {
		fSourcedir = argSourcedir;
	}

	public String getTargetdir() {
		return fTargetdir;
	}

	public void setTargetdir(final String argTargetdir) {
		fTargetdir = argTargetdir;
	}

	public String getGlossarydir() {
		return fGlossarydir;
	}

	public void setGlossarydir(final String argGlossarydir) {
		fGlossarydir = argGlossarydir;
	}
}
