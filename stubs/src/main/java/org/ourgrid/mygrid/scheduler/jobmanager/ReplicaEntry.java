// Stand-in for OurGrid: not the real grid, it runs every task on this machine.
package org.ourgrid.mygrid.scheduler.jobmanager;

import org.ourgrid.common.id.GumID;

/**
 * One run of a task on one machine; the stand-in never aborts one.
 */
public class ReplicaEntry {

	public enum Status {
		FINISHED, FAILED;

		public boolean isAborted() {
			return false;
		}

		public boolean isFailed() {
			return this == FAILED;
		}

		public boolean isFinished() {
			return this == FINISHED;
		}
	}

	private final GumID gumID;

	private final Status status;

	public ReplicaEntry(GumID gumID, Status status) {
		this.gumID = gumID;
		this.status = status;
	}

	public GumID getGumID() {
		return gumID;
	}

	public Status getStatus() {
		return status;
	}
}
