// Stand-in for OurGrid: not the real grid, it runs every task on this machine.
package org.ourgrid.mygrid.scheduler.jobmanager;

import java.util.List;
import java.util.Vector;

public class TaskEntry {

	private final List<ReplicaEntry> replicas = new Vector<ReplicaEntry>();

	public List<ReplicaEntry> getReplicas() {
		return replicas;
	}
}
