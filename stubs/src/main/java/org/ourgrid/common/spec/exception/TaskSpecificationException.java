// Stand-in for OurGrid: not the real grid, it runs every task on this machine.
package org.ourgrid.common.spec.exception;

public class TaskSpecificationException extends Exception {

	public TaskSpecificationException(String message) {
		super(message);
	}
}
