// Stand-in for OurGrid: not the real grid, it runs every task on this machine.
package org.ourgrid.common.spec;

import org.ourgrid.common.spec.exception.TaskSpecificationException;

public class TaskSpec {

	private final IOBlock initBlock;

	private final String remoteCommand;

	private final IOBlock finalBlock;

	public TaskSpec(IOBlock initBlock, String remoteCommand, IOBlock finalBlock)
			throws TaskSpecificationException {
		if (remoteCommand == null || remoteCommand.trim().length() == 0)
			throw new TaskSpecificationException("A task needs a remote command.");
		this.initBlock = initBlock;
		this.remoteCommand = remoteCommand;
		this.finalBlock = finalBlock;
	}

	public IOBlock getInitBlock() {
		return initBlock;
	}

	public String getRemoteCommand() {
		return remoteCommand;
	}

	public IOBlock getFinalBlock() {
		return finalBlock;
	}
}
