package blanco.omegat.util;

/**
 * blancoCymelixUtilプロダクトの定数群。
 */
public class BlancoCymelixUtilConstants {
	/**
	 * このプロダクトの名前。
	 */
	public static final String PRODUCT_NAME = "blancoCymelixUtil";

	/**
	 * このプロダクトの名前(すべて小文字)。
	 */
	public static final String PRODUCT_NAME_LOWER = "blancoomegatutil";

    /**
     * このプロダクトのバージョン番号。
     */
    public static final String VERSION = "0.2.0";

    /**
     * OmegaTアドリクションのインストール先サブディレクトリ
     */
    public static final String TARGET_SUBDIRECTORY = "/omegatutil";
}
