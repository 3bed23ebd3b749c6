package org.meldavo.executor;

/**
 * Thrown when a process can't be started or waited for.
 */
public class ExecutorException extends Exception {

	/**
	 * Wraps the IOException from starting or the InterruptedException from waiting; the message is
	 * the cause's toString.
	 */
	public ExecutorException(Throwable cause) {
		super(cause);
	}
}
