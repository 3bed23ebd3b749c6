/*
 * Runs real shell commands through the factory's executor, so echo and ls must be on the path.
 */
package org.meldavo.executor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.meldavo.interfaces.Executor;
import org.junit.jupiter.api.Test;

class LocalExecutorTest {

	private final Executor executor = ExecutorFactory.getExecutorInstance();

	@Test
	void returnsOutputAndExitValue() throws Exception {
		ExecutorResult result = executor.getResult(executor.execute("echo hello grid"));
		assertEquals(0, result.getExitValue());
		// echo appends a newline, which getResult keeps because it copies stdout byte for byte.
		assertEquals("hello grid\n", result.getStdout());

		result = executor.getResult(executor.execute("ls /no/such/folder"));
		assertNotEquals(0, result.getExitValue());
		assertEquals("", result.getStdout());
		// The error text arrives on stderr, read by the side thread, while stdout stays empty.
		assertTrue(result.getStderr().contains("/no/such/folder"));
	}
}
