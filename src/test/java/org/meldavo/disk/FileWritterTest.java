/*
 * Round-trips objects through FileWritter and FileReader in a JUnit temporary folder, and checks
 * the empty-file and write-failure cases.
 */
package org.meldavo.disk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileWritterTest {

	@TempDir
	File folder;

	@Test
	void objectComesBackFromItsFile() throws Exception {
		String path = new File(folder, "object").getPath();
		new FileWritter().processFile(path, Arrays.asList("a", 1));
		assertEquals(Arrays.asList("a", 1), new FileReader().processFile(path));

		File empty = new File(folder, "empty");
		empty.createNewFile();
		// A zero-length file reads back as null rather than failing as a stream with no header.
		assertNull(new FileReader().processFile(empty.getPath()));
	}

	@Test
	void failedWriteNamesTheFile() {
		String path = new File(folder, "thread").getPath();
		RuntimeException e = assertThrows(RuntimeException.class,
				() -> new FileWritter().processFile(path, new Object()));
		assertTrue(e.getMessage().contains(path));
	}
}
