/*
 * Starts the glossary-based XLIFF translation from the command line and exits with its result
 * code. Exactly three arguments are required: the source folder, the target folder and the
 * glossary folder. Any other count prints the usage text and exits with 2. Otherwise the process
 * returns 0 when it finishes or 1 when it stops early, and an error prints its message and exits
 * with 1.
 */
package blanco.omegat.util.task;

import java.io.IOException;

import blanco.omegat.util.BlancoCymelixUtilConstants;
import blanco.omegat.util.message.BlancoCymelixUtilMessage;
import blanco.omegat.util.task.valueobject.BlancoOmegatTranslateXliffProcessInput;

/**
 * blancoCymelixTranslateXliff をコマンドラインから起動するクラス。
 */
public class BlancoCymelixTranslateXliffBatchProcess {
	/**
	 * 引数: sourcedir targetdir glossarydir
	 */
	public static void main(final String[] args) {
		if (args.length != 3) {
			System.out.println(new BlancoCymelixUtilMessage().getUsage(
					BlancoCymelixUtilConstants.PRODUCT_NAME, BlancoCymelixUtilConstants.VERSION));
			System.exit(2);
		}
		final BlancoOmegatTranslateXliffProcessInput input = new BlancoOmegatTranslateXliffProcessInput();
		input.setSourcedir(args[0]);
		input.setTargetdir(args[1]);
		input.setGlossarydir(args[2]);
		try {
			// execute's return value becomes the exit code directly, so the exit at the end of
			// main is reached only after one of the two catches.
			System.exit(new BlancoCymelixTranslateXliffProcessImpl().execute(input));
		} catch (IllegalArgumentException ex) {
			// Only the message is printed here, because it is already a readable text from the
			// message class; an IOException below is printed with its class name.
			System.err.println(ex.getMessage());
		} catch (IOException ex) {
			System.err.println(ex);
		}
		System.exit(1);
	}
}
