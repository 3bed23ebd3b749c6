package org.meldavo;

import java.util.HashMap;
import java.util.Map;

import org.meldavo.interfaces.GridPool;
import org.meldavo.interfaces.GridService;
import org.meldavo.services.OurGridServiceExecutor;
import org.ourgrid.mygrid.ui.UIManager;

/**
 * Hands out one grid service per application number, all sharing the MyGrid of this JVM.
 */
public class MeldaVoPool implements GridPool {

	/**
	 * One MyGrid per JVM, shared by every service and created on first use.
	 */
	private static UIManager myGrid;

	/**
	 * Static, so all pool instances share it; services are never removed.
	 */
	private static final Map<Integer, GridService> services = new HashMap<Integer, GridService>();

	/**
	 * Starts MyGrid the first time; later calls do nothing.
	 */
	public static synchronized void startMyGrid() {
		if (myGrid == null)
			myGrid = new UIManager();
	}

	public GridService getService(int application) throws GridServiceException {
		// The same monitor as startMyGrid, so two threads asking for one number get one service.
		synchronized (MeldaVoPool.class) {
			GridService service = services.get(application);
			if (service == null) {
				startMyGrid();
				service = new OurGridServiceExecutor(myGrid);
				services.put(application, service);
			}
			return service;
		}
	}
}
