/*
 * Serializable unit of grid work whose run method returns any result object.
 */
package org.meldavo.interfaces;

import java.io.Serializable;

public interface GridRunnable extends Serializable {
	public Object run();
}
