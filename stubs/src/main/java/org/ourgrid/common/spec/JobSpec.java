// Stand-in for OurGrid: not the real grid, it runs every task on this machine.
package org.ourgrid.common.spec;

import java.util.List;

import org.ourgrid.common.spec.exception.JobSpecificationException;

public class JobSpec {

	private final String label;

	private List taskSpecs;

	/**
	 * Kept with the job and not matched: the stand-in has one machine.
	 */
	private String requirements;

	public JobSpec(String label) {
		this.label = label;
	}

	public void setTaskSpecs(List taskSpecs) throws JobSpecificationException {
		if (taskSpecs == null || taskSpecs.isEmpty())
			throw new JobSpecificationException("Job " + label + " has no tasks.");
		this.taskSpecs = taskSpecs;
	}

	public List getTaskSpecs() {
		return taskSpecs;
	}

	public void setRequirements(String requirements) {
		this.requirements = requirements;
	}
}
