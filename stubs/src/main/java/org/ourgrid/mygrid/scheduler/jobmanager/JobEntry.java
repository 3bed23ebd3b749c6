// Stand-in for OurGrid: not the real grid, it runs every task on this machine.
package org.ourgrid.mygrid.scheduler.jobmanager;

import java.util.List;
import java.util.Vector;

public class JobEntry {

	private final int id;

	private final List<TaskEntry> tasks = new Vector<TaskEntry>();

	public JobEntry(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public List<TaskEntry> getTasks() {
		return tasks;
	}
}
