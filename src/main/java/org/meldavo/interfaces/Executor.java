/*
 * Contract for launching external processes, either a raw command or a Java main class with
 * classpath and input/output paths, and for reading a process's result.
 */
package org.meldavo.interfaces;

import java.io.Serializable;

import org.meldavo.executor.ExecutorException;
import org.meldavo.executor.ExecutorResult;

public interface Executor extends Serializable{
	
	public Process execute(String command) throws ExecutorException;
	public Process execute(String javaCommand, String classpath,  String mainClass, String inputPath, String outputPath) throws ExecutorException;
	public ExecutorResult getResult(Process process) throws ExecutorException;
}
