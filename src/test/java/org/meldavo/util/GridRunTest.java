/*
 * Drives GridRun.main directly with a serialized NumberRunnable as input, an output path and a
 * class path of the compiled classes, then reads the result back with FileReader.
 */
package org.meldavo.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.meldavo.NumberRunnable;
import org.meldavo.disk.FileReader;
import org.meldavo.disk.FileWritter;

class GridRunTest {

	@TempDir
	File folder;

	private String run(int number) throws Exception {
		String input = new File(folder, "in").getPath();
		String output = new File(folder, "out").getPath();
		new FileWritter().processFile(input, new NumberRunnable(number, false));
		GridRun.main(new String[] { input, output, "target/classes:target/test-classes" });
		return output;
	}

	@Test
	void runsOneTaskByHand() throws Exception {
		assertEquals(7, new FileReader().processFile(run(7)));
	}

	@Test
	void runnableThatThrowsEndsInItsExitValue() {
		// For -1 the runnable throws, and main reports this as an IllegalArgumentException whose
		// message starts with exit value 1.
		IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> run(-1));
		assertTrue(e.getMessage().startsWith("Valor de saida: 1"));
	}
}
