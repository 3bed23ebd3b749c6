/*
 * Looks up a GridService for an application given by an int.
 */
package org.meldavo.interfaces;

import org.meldavo.GridServiceException;

public interface GridPool {
	public GridService getService(int application) throws GridServiceException;
}
