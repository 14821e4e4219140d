package blanco.omegat.util.message;

import java.text.MessageFormat;

/**
 * リソースバンドルを利用するメッセージクラス。
 */
public class BlancoCymelixUtilMessage {

	/**
	 * リソースを開きます。
	 */
	protected final BlancoCymelixUtilMessageResourceBundle fBundle = new BlancoCymelixUtilMessageResourceBundle();

	/**
	 * 使い方を返します。
	 */
	public String getUsage(final String productName, final String version) {
		return format("usage", productName, version);
	}

	/**
	 * sourcedir がフォルダでないことを伝えるメッセージを返します。
	 */
	public String getSourcedirNotFolder(final String sourcedir) {
		return format("sourcedirNotFolder", sourcedir);
	}

	/**
	 * ファイルごとの進捗メッセージを返します。
	 */
	public String getTranslated(final String fileName, final int count) {
		return format("translated", fileName, count);
	}

	private String format(final String key, final Object... args) {
		return MessageFormat.format(fBundle.getResourceBundle().getString(key), args);
	}
}
