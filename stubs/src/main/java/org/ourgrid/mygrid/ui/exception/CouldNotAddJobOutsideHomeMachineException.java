// Stand-in for OurGrid: not the real grid, it runs every task on this machine.
package org.ourgrid.mygrid.ui.exception;

public class CouldNotAddJobOutsideHomeMachineException extends Exception {

	public CouldNotAddJobOutsideHomeMachineException(String message) {
		super(message);
	}
}
