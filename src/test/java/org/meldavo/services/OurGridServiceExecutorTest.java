/*
 * Runs whole jobs through the pool's service: each service gets a jar of the compiled main and
 * test classes, then runnables, and executeAll returns the statistics checked here.
 */
package org.meldavo.services;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.meldavo.MeldaVoPool;
import org.meldavo.NumberRunnable;
import org.meldavo.interfaces.GridService;
import org.meldavo.services.statistics.GridStatistics;

class OurGridServiceExecutorTest {

	@TempDir
	File folder;

	private File write(String name, String text) throws IOException {
		File file = new File(folder, name);
		file.getParentFile().mkdirs();
		FileWriter writer = new FileWriter(file);
		writer.write(text);
		writer.close();
		return file;
	}

	private File jar(String name, String... folders) throws Exception {
		File jar = new File(folder, name);
		List<String> command = new ArrayList<String>(Arrays.asList(
				System.getProperty("java.home") + "/bin/jar", "cf", jar.getPath()));
		for (String f : folders)
			command.addAll(Arrays.asList("-C", f, "."));
		assertEquals(0, new ProcessBuilder(command).inheritIO().start().waitFor());
		return jar;
	}

	private GridService service(int application) throws Exception {
		GridService service = new MeldaVoPool().getService(application);
		// The paths are relative, so the tests expect to run from the project root after
		// compiling.
		service.setApplicationJar(jar("app.jar", "target/classes", "target/test-classes"));
		return service;
	}

	@Test
	void runsBatchWithLibraryAndResource() throws Exception {
		GridService service = service(11);
		write("lib/lib-entry.txt", "from-lib");
		// lib-entry.txt sits at the root of lib.jar, where NumberRunnable finds it on its class
		// path.
		service.addLibrary(jar("lib.jar", new File(folder, "lib").getPath()));
		service.addResource(write("resource.txt", "from-resource"));
		service.setRequirements("os == linux");
		for (int i = 1; i <= 3; i++)
			service.addGridRunnable(new NumberRunnable(i, true));

		GridStatistics statistics = service.executeAll();
		// Results keep the order the runnables were added, each joining its number with both
		// files' first lines.
		assertEquals(Arrays.asList("1 from-lib from-resource", "2 from-lib from-resource",
				"3 from-lib from-resource"), statistics.getResultList());
		assertEquals(3, statistics.getReplicasFinished());
		assertEquals(0, statistics.getReplicasFailed());
		assertEquals(1, statistics.getGumsUtilizadas().size());
	}

	@Test
	void failedTaskIsCountedWithNullResult() throws Exception {
		GridService service = service(12);
		service.addGridRunnable(new NumberRunnable(4, false));
		service.addGridRunnable(new NumberRunnable(-1, false));
		service.addGridRunnable(new NumberRunnable(6, false));

		GridStatistics statistics = service.executeAll();
		// The negative runnable throws, so its slot holds null while the others keep their place;
		// it counts as one failed replica.
		assertEquals(Arrays.asList(4, null, 6), statistics.getResultList());
		assertEquals(2, statistics.getReplicasFinished());
		assertEquals(1, statistics.getReplicasFailed());
		assertEquals(1, statistics.getGumsUtilizadasComSucesso().size());
	}
}
