/*
 * Gives every caller a new LocalExecutor behind the Executor interface.
 */
package org.meldavo.executor;

import org.meldavo.interfaces.Executor;

public class ExecutorFactory {

	public static Executor getExecutorInstance() {
		return new LocalExecutor();
	}
}
