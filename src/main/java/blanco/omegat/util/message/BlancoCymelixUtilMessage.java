package blanco.omegat.util.message;

/**
 * リソースバンドルを利用するメッセージクラス。
 */
public class BlancoCymelixUtilMessage {

	/**
	 * リソースを開きます。
	 */
	protected final BlancoCymelixUtilMessageResourceBundle fBundle = new BlancoCymelixUtilMessageResourceBundle();

}
