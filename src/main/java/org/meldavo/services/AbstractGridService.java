/*
 * Shared state and input checks for grid services: lists of runnables, libraries and resource
 * files, a requirements string and the application jar. Subclasses read these lists when building
 * jobs, and criaJarList turns the library list into a colon-separated classpath string under
 * $STORAGE. executeAll here returns null, so a working service must override it.
 */
package org.meldavo.services;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.meldavo.GridServiceException;
import org.meldavo.interfaces.GridRunnable;
import org.meldavo.interfaces.GridService;
import org.meldavo.services.statistics.GridStatistics;
import org.ourgrid.mygrid.ui.UIManager;

/**
 * This class resumes the common operations of a grid service
 *
 */
public abstract class AbstractGridService implements GridService {
	
	/**
	 * Runnables in insertion order, without nulls or duplicates by equals, because addGridRunnable
	 * filters both.
	 */
	protected List grList = new LinkedList();

	protected List libList = new LinkedList();

	protected List resourceList = new LinkedList();

	protected String requirements = "";

	protected String gridDescriptionFile;

	protected File appJar;

	protected UIManager services;

	public void addGridRunnable(GridRunnable gr) {
		if (grList != null && !grList.contains(gr) && gr != null)
			grList.add(gr);
	}

	public void addResource(File resource) {
		if (resource == null)
			throw new NullPointerException();
		
		// A missing file is rejected when it is added, before any job is built from it.
		if (!resource.exists())
			throw new IllegalArgumentException();
		
		resourceList.add(resource);
	}

	public void addLibrary(File lib) {
		if (lib == null)
			throw new NullPointerException("nullpointer 1");
		
		if (!lib.exists())
			throw new IllegalArgumentException("lib: " + lib.getAbsolutePath()
					+ " não existe.");
		
		// Unlike addGridRunnable, the same library can be added twice.
		libList.add(lib);
	}

	/**
	 * Example: libraries a.jar and b.jar give "$STORAGE/a.jar:$STORAGE/b.jar:"; an empty list
	 * gives "$STORAGE/:".
	 */
	protected String criaJarList() {
		StringBuffer result = new StringBuffer();

		result.append("$STORAGE/");
		Iterator it = libList.iterator();
		if (it.hasNext()) {
			result.append(((File) it.next()).getName());
		}

		while (it.hasNext()) {
			result.append(":$STORAGE/");
			result.append(((File) it.next()).getName());
		}

		// A trailing colon is always appended after the last entry.
		result.append(":");

		return result.toString();
	}
	
	public GridStatistics executeAll() throws GridServiceException {
		return null;
	}

	public String getRequirements() {
		return requirements;
	}

	public void setRequirements(String requirements) {
		// Null becomes the empty string, so requirements is never null when a subclass passes it
		// on.
		if (requirements == null)
			this.requirements = "";
		else
			this.requirements = requirements;
	}

	public void setApplicationJar(File jar) {
		if (jar != null) {
			appJar = jar;
			// The jar also joins resourceList, so it is shipped with the other resources; a second
			// call adds another entry while appJar keeps only the latest.
			resourceList.add(appJar);
		}
	}
	
	public File getApplicationJar() {
		return appJar;
	}	
	
}
