/*
 * Collects runnables, resources, libraries, an application jar and a requirements string;
 * executeAll then runs them and returns statistics or throws GridServiceException.
 */
package org.meldavo.interfaces;

import java.io.File;

import org.meldavo.GridServiceException;
import org.meldavo.services.statistics.GridStatistics;

public interface GridService {	
	public void addGridRunnable(GridRunnable r);
	public void addResource(File f);
	public void addLibrary(File f);
	public GridStatistics executeAll() throws GridServiceException;
	public void setApplicationJar(File jar);
	public void setRequirements(String str);
	public File getApplicationJar();
}
