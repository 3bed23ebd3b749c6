// Stand-in for OurGrid: not the real grid, it runs every task on this machine.
package org.ourgrid.common.spec;

/**
 * One transfer: PUT and STORE send source to the machine as destination, GET brings source back.
 */
public class IOEntry {

	private final String command;

	private final String source;

	private final String destination;

	public IOEntry(String command, String source, String destination) {
		this.command = command;
		this.source = source;
		this.destination = destination;
	}

	public String getCommand() {
		return command;
	}

	public String getSource() {
		return source;
	}

	public String getDestination() {
		return destination;
	}
}
