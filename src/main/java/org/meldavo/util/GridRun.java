/*
 * Starts a separate Java process for GridThread through the executor, passing args[0] and args[1]
 * and the joined remaining arguments, then waits for its result. A non-zero exit value throws
 * IllegalArgumentException carrying the exit value, stderr, stdout and result text; otherwise
 * those fields are printed.
 */
package org.meldavo.util;

import org.meldavo.executor.ExecutorException;
import org.meldavo.executor.ExecutorFactory;
import org.meldavo.executor.ExecutorResult;
import org.meldavo.interfaces.Executor;

/**
 * Classe responsavel por estabelecer a interface local para a ofertar servicos de grade.
 * 
 */
public class GridRun {

	public static void main(String[] args) throws ExecutorException {
		Executor executor = ExecutorFactory.getExecutorInstance();

		String path = "";
		// Arguments from index 2 onward are joined with a trailing space each, so
		// {"in","out","x","y"} yields "x y ".
		for (int i = 2; i < args.length; i++) {
			path = path + args[i] + " ";
		}
		String javaCommand = "java";
		String classe = "org.meldavo.util.GridThread";

		ExecutorResult result = executor
				.getResult(executor.execute(javaCommand, path, classe, args[0],
						args[1]));
		if (result.getExitValue() != 0) {
			String str = "";

			str = str + "Valor de saida: " + result.getExitValue();
			str = str + ("serr "+result.getStderr());
			str = str + ("out "+result.getStdout());
			str = str + ("toString "+result.toString());

			throw new IllegalArgumentException(str);
		} else {
			System.out.println("Valor de saida: " + result.getExitValue());

			System.out.println("serr "+result.getStderr());
			System.out.println("out "+result.getStdout());
			System.out.println("toString "+result.toString());
		}


	}
}
