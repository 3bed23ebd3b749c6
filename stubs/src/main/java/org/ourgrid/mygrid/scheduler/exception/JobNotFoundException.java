// Stand-in for OurGrid: not the real grid, it runs every task on this machine.
package org.ourgrid.mygrid.scheduler.exception;

public class JobNotFoundException extends Exception {

	public JobNotFoundException(String message) {
		super(message);
	}
}
