package blanco.omegat.util.task;

import blanco.omegat.util.task.valueobject.BlancoOmegatTranslateXliffProcessInput;

import java.io.IOException;

/**
 * blancoCymelixTranslateXliff の処理を行う interface
 */
interface BlancoCymelixTranslateXliffProcess {
	/**
	 * blancoCymelixTranslateXliff の生成処理を実行します。
	 *
	 * @param inputValueObject
	 *            入力パラメータを格納した Value Object
	 *
	 * @return 処理の終了コードを返します。
	 *
	 * @throws IOException
	 *             処理に失敗した場合
	 */
	public int execute(
			final BlancoOmegatTranslateXliffProcessInput inputValueObject)
			throws IOException, IllegalArgumentException;

	/**
	 * 進捗のある度に呼ばれるコールバックメソッドです。
	 *
	 * @param message
	 *            ログメッセージ
	 * @return 途中終了させたい場合は true を返します。
	 */
	public boolean progress(final String message);
}
