package org.meldavo.executor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.meldavo.interfaces.Executor;

/**
 * Runs commands as processes of this machine's OS.
 */
public class LocalExecutor implements Executor {

	public Process execute(String command) throws ExecutorException {
		try {
			// exec(String) splits on whitespace with no shell, so quotes, pipes and redirects
			// reach the program as plain words.
			return Runtime.getRuntime().exec(command);
		} catch (IOException e) {
			throw new ExecutorException(e);
		}
	}

	/**
	 * Starts "javaCommand -classpath classpath mainClass inputPath outputPath" in the current folder.
	 */
	public Process execute(String javaCommand, String classpath, String mainClass,
			String inputPath, String outputPath) throws ExecutorException {
		// Each argument goes to the process whole, so paths with spaces stay one argument.
		try {
			// GridRun's classpath ends in a space
			return new ProcessBuilder(javaCommand, "-classpath", classpath.trim(),
					mainClass, inputPath, outputPath).start();
		} catch (IOException e) {
			throw new ExecutorException(e);
		}
	}

	public ExecutorResult getResult(final Process process) throws ExecutorException {
		final ByteArrayOutputStream stderr = new ByteArrayOutputStream();
		// stderr is read beside stdout so that neither pipe fills up
		Thread errReader = new Thread() {
			public void run() {
				copy(process.getErrorStream(), stderr);
			}
		};
		errReader.start();
		ByteArrayOutputStream stdout = new ByteArrayOutputStream();
		copy(process.getInputStream(), stdout);
		try {
			// Joined before building the result so stderr holds everything the process wrote.
			errReader.join();
			// waitFor comes after both streams reached their end, so it cannot block on a full
			// pipe.
			return new ExecutorResult(process.waitFor(), stdout.toString(), stderr.toString());
		} catch (InterruptedException e) {
			throw new ExecutorException(e);
		}
	}

	private static void copy(InputStream in, ByteArrayOutputStream out) {
		byte[] buffer = new byte[4096];
		try {
			// read gives -1 at end of stream; the buffer is never empty, so 0 cannot occur.
			for (int n; (n = in.read(buffer)) > 0;)
				out.write(buffer, 0, n);
		} catch (IOException e) {
			// the process closed its stream; what was read stays
		}
	}
}
