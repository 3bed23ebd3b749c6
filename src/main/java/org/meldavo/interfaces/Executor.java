package org.meldavo.interfaces;

import java.io.Serializable;

import org.meldavo.executor.ExecutorException;
import org.meldavo.executor.ExecutorResult;

/**
 * Executes commands as OS processes; implementations extend Serializable, so their fields must be
 * serializable too.
 */
public interface Executor extends Serializable{
	
	public Process execute(String arg1) throws ExecutorException;
	public Process execute(String arg1, String arg2,  String inputpath, String taskpath, String outputpath) throws ExecutorException;
	public ExecutorResult getResult(Process process) throws ExecutorException;
}
