/*
 * Checks that services are cached by application number across pool instances, since the pool's
 * map is static.
 */
package org.meldavo;

import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class MeldaVoPoolTest {

	@Test
	void keepsOneServicePerApplication() throws Exception {
		assertSame(new MeldaVoPool().getService(31), new MeldaVoPool().getService(31));
		assertNotSame(new MeldaVoPool().getService(31), new MeldaVoPool().getService(32));
	}
}
