/*
 * Each test takes its own application number from the shared pool, so no test inherits another's
 * runnables or files; the cast reaches the service's lists and criaJarList.
 */
package org.meldavo.services;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.meldavo.GridServiceException;
import org.meldavo.MeldaVoPool;
import org.meldavo.NumberRunnable;

/**
 * The mistakes a grid service checks for itself.
 */
class GridServiceChecksTest {

	private AbstractGridService service(int application) throws Exception {
		return (AbstractGridService) new MeldaVoPool().getService(application);
	}

	@Test
	void noRunnablesIsRefused() throws Exception {
		GridServiceException e = assertThrows(GridServiceException.class,
				() -> service(21).executeAll());
		// executeAll with nothing queued must fail with exactly this message.
		assertEquals("No tasks to process.", e.getMessage());
	}

	@Test
	void nullOrMissingFilesAreRefused() throws Exception {
		AbstractGridService service = service(22);
		File missing = new File("no-such-file.jar");
		// null gives NullPointerException while a path that doesn't exist gives
		// IllegalArgumentException, for resources and libraries alike.
		assertThrows(NullPointerException.class, () -> service.addResource(null));
		assertThrows(NullPointerException.class, () -> service.addLibrary(null));
		assertThrows(IllegalArgumentException.class, () -> service.addResource(missing));
		assertThrows(IllegalArgumentException.class, () -> service.addLibrary(missing));
	}

	@Test
	void nullOrRepeatedRunnableIsIgnored() throws Exception {
		AbstractGridService service = service(23);
		NumberRunnable runnable = new NumberRunnable(1, false);
		service.addGridRunnable(runnable);
		service.addGridRunnable(runnable);
		service.addGridRunnable(null);
		// Adding the same instance twice and adding null both leave a single entry.
		assertEquals(1, service.grList.size());
	}

	@Test
	void nullRequirementsBecomeEmpty() throws Exception {
		AbstractGridService service = service(24);
		service.setRequirements(null);
		// After setting null, getRequirements returns an empty string, not null.
		assertEquals("", service.getRequirements());
	}

	@Test
	void jarListNamesEveryLibraryInStorage() throws Exception {
		AbstractGridService service = service(25);
		// With no libraries the list is still $STORAGE/ and a colon; each library adds $STORAGE/,
		// its name and a colon, giving the string below.
		assertEquals("$STORAGE/:", service.criaJarList());
		service.libList.add(new File("a.jar"));
		service.libList.add(new File("b.jar"));
		assertEquals("$STORAGE/a.jar:$STORAGE/b.jar:", service.criaJarList());
	}
}
