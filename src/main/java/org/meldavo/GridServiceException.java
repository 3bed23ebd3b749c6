package org.meldavo;

/**
 * Thrown when a grid service can't build, submit or finish its job.
 */
public class GridServiceException extends Exception {

	public GridServiceException(String message) {
		super(message);
	}

	/**
	 * With only a cause, getMessage gives the cause's toString, which Squares prints.
	 */
	public GridServiceException(Throwable cause) {
		super(cause);
	}

	public GridServiceException(String message, Throwable cause) {
		super(message, cause);
	}
}
