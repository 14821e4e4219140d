/*
 * Loads the BlancoCymelixUtilMessage resource bundle with the default locale, a given locale, or a
 * given locale and class loader, and hands it out as is. A missing bundle is swallowed, so
 * fResourceBundle stays null and getResourceBundle returns null; callers must check for that
 * before looking up keys.
 */
package blanco.omegat.util.message;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * リソースバンドルをオープンするクラス。
 */
class BlancoCymelixUtilMessageResourceBundle {
	/**
	 * バンドルリソースのインスタンス。
	 */
	private ResourceBundle fResourceBundle;

	/**
	 * バンドルリソースを開きます。
	 * バンドルとして指定されたファイルがプロジェクト中に見つからず
	 * リソースが空の場合には、例外はスローされません。
	 */
	public BlancoCymelixUtilMessageResourceBundle() {
		try {
			fResourceBundle = ResourceBundle
					.getBundle("blanco/omegat/util/message/BlancoCymelixUtilMessage");
		} catch (MissingResourceException ex) {
			// もしバンドルリソースが生成されなかったときには単に無視する。
		}
	}

	/**
	 * バンドルリソースを開きます。
	 * バンドルとして指定されたファイルがプロジェクト中に見つからず
	 * リソースが空の場合には、例外はスローされません。
	 */
	public BlancoCymelixUtilMessageResourceBundle(Locale locale) {
		// The usual getBundle fallback applies, so a missing locale-specific file falls back to
		// the base bundle before the catch is reached.
		try {
			fResourceBundle = ResourceBundle
					.getBundle("blanco/omegat/util/message/BlancoCymelixUtilMessage",
								locale);
		} catch (MissingResourceException ex) {
			// もしバンドルリソースが生成されなかったときには単に無視する。
		}
	}

	/**
	 * バンドルリソースを開きます。
	 * バンドルとして指定されたファイルがプロジェクト中に見つからず
	 * リソースが空の場合には、例外はスローされません。
	 */
	public BlancoCymelixUtilMessageResourceBundle(
		Locale locale,
		ClassLoader loader) {
		try {
			fResourceBundle = ResourceBundle
					.getBundle("blanco/omegat/util/message/BlancoCymelixUtilMessage",
								locale,
								loader);
		} catch (MissingResourceException ex) {
			// もしバンドルリソースが生成されなかったときには単に無視する。
		}
	}

	/**
	 * リソースを返します。
	 *
	 * @return リソース。
	 */
	public ResourceBundle getResourceBundle() {
		return fResourceBundle;
	}
}
