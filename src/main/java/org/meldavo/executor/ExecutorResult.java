/*
 * Immutable holder for what LocalExecutor.getResult collects: the exit value plus the whole stdout
 * and stderr as strings, all shown by toString.
 */
package org.meldavo.executor;

/**
 * Exit value and whole output of an ended process.
 */
public class ExecutorResult {

	private int exitValue;

	private String stdout;

	private String stderr;

	public ExecutorResult(int exitValue, String stdout, String stderr) {
		this.exitValue = exitValue;
		this.stdout = stdout;
		this.stderr = stderr;
	}

	public int getExitValue() {
		return exitValue;
	}

	public String getStdout() {
		return stdout;
	}

	public String getStderr() {
		return stderr;
	}

	public String toString() {
		return "exit " + exitValue + ", stdout: " + stdout + ", stderr: " + stderr;
	}
}
