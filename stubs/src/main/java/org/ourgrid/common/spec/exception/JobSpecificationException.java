// Stand-in for OurGrid: not the real grid, it runs every task on this machine.
package org.ourgrid.common.spec.exception;

public class JobSpecificationException extends Exception {

	public JobSpecificationException(String message) {
		super(message);
	}
}
