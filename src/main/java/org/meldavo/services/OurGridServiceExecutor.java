/*
 * Runs every queued GridRunnable as one task of a single OurGrid job through a UIManager, then
 * gathers the results and replica statistics. executeAll starts MyGrid, creates one temporary
 * output file per runnable, builds a JobSpec whose tasks pair each runnable with its file by
 * position, submits it and blocks until it ends. Each task uploads its runnable as an input file
 * together with libraries and resources, runs a remote java command and copies the output back
 * into its file. The results are read back in grList order. An application jar must be set before
 * executeAll, because the remote command line reads its name.
 */
package org.meldavo.services;

import java.io.File;
import java.io.IOException;
import java.rmi.RemoteException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.meldavo.MeldaVoPool;
import org.meldavo.GridServiceException;
import org.meldavo.disk.FileReader;
import org.meldavo.disk.FileWritter;
import org.meldavo.interfaces.GridService;
import org.meldavo.services.statistics.GridStatistics;
import org.ourgrid.common.id.GumID;
import org.ourgrid.common.spec.IOBlock;
import org.ourgrid.common.spec.IOEntry;
import org.ourgrid.common.spec.JobSpec;
import org.ourgrid.common.spec.TaskSpec;
import org.ourgrid.common.spec.exception.JobSpecificationException;
import org.ourgrid.common.spec.exception.TaskSpecificationException;
import org.ourgrid.mygrid.scheduler.exception.JobNotFoundException;
import org.ourgrid.mygrid.scheduler.jobmanager.JobEntry;
import org.ourgrid.mygrid.scheduler.jobmanager.ReplicaEntry;
import org.ourgrid.mygrid.scheduler.jobmanager.TaskEntry;
import org.ourgrid.mygrid.ui.UIManager;
import org.ourgrid.mygrid.ui.exception.CouldNotAddJobOutsideHomeMachineException;

public class OurGridServiceExecutor extends AbstractGridService implements
		GridService {

	/**
	 * This private field, not the inherited protected one, is what addJob, waitForJob and getJobs
	 * are called on.
	 */
	private UIManager services;

	public OurGridServiceExecutor(UIManager services) {
		this.services = services;
	}


	public GridStatistics executeAll() throws GridServiceException {
		// Runs before any file is created or any job is submitted.
		MeldaVoPool.startMyGrid();

		/* 1. Cria arquivos de resultados */
		List resultFiles = new Vector(grList.size());
		// Output files are created up front so createGridServiceJob can pair the i-th runnable
		// with the i-th file. If one creation fails, nothing is submitted, and files already made
		// remain until the JVM exits.
		for (int i = 0; i < grList.size(); i++) {
			File outfile;
			try {
				outfile = createTempFile();
			} catch (IOException e) {
				throw new GridServiceException("Could not create temp file!", e);
			} 
			
			resultFiles.add(outfile);
		}

		/* 2. Cria job para OurGrid */
		JobSpec gridServiceJob = createGridServiceJob(resultFiles);
		// requirements is never null here, since setRequirements maps null to "".
		gridServiceJob.setRequirements(requirements);

		/* 3. Procura por processadores e termina trabalhos */
		/* 4. Retorna resultados */
		return addAndWaitForJob(gridServiceJob, resultFiles);
	}

	/**
	 * Creates a job according to the list of libraries, application jar, tasks,
	 * resources...
	 * 
	 * @throws GridServiceException
	 */
	private JobSpec createGridServiceJob(List resultFiles)
			throws GridServiceException {

		JobSpec gsJob = new JobSpec("GridServiceJob");
		List taskList = new Vector(grList.size());

		Iterator grIt = grList.iterator();
		Iterator outfiles = resultFiles.iterator();

		/* GridRunnable's -> TaskSpec's */
		while (grIt.hasNext() && outfiles.hasNext()) {
			// The loop stops at the shorter iterator; the sizes match, so every runnable gets its
			// own output file.
			TaskSpec task = createGridRunnableTask(grIt.next(),
					((File) outfiles.next()).getAbsolutePath());
			taskList.add(task);
		}

		try {

			// An empty grList fails here, before anything is sent to the grid.
			if (taskList.size() > 0) {
				gsJob.setTaskSpecs(taskList);
			} else
				throw new GridServiceException("No tasks to process.");

		} catch (JobSpecificationException e) {
			throw new GridServiceException(e);
		}

		return gsJob;
	}

	/**
	 * Creates a task specification for accordingly to initialization block
	 * (get's GridRunnable, jar's and library's), etc
	 * 
	 * @throws GridServiceException
	 */
	private TaskSpec createGridRunnableTask(Object gridRunnable, String outfile)
			throws GridServiceException {

		/* Salva GridRunnable em arquivo */
		File input;
		try {
			// Each task gets its own input file, holding its runnable as written by FileWritter.
			input = createTempFile();
		} catch (IOException e) {
			throw new GridServiceException("Could not create temp file!", e);
		}
		new FileWritter().processFile(input.getAbsolutePath(), gridRunnable);

		/* Cria InitializationBlock */
		IOBlock initBlock = new IOBlock();
		initBlock.putEntry(new IOEntry("PUT", input.getAbsolutePath(),
				"gridThread-$TASK.input"));

		Iterator it;

		/* Adiciona libs ao InitializationBlock */
		it = libList.iterator();
		while (it.hasNext()) {
			File lib = (File) it.next();
			// Libraries go in as STORE entries under their bare names, which is the name
			// criaJarList puts after $STORAGE/ in the classpath.
			initBlock.putEntry(new IOEntry("STORE", lib.getAbsolutePath(), lib
					.getName()));
		}

		/* Adiciona app.jar e recursos ao InitializationBlock */
		it = resourceList.iterator();
		while (it.hasNext()) {
			File resource = (File) it.next();
			// resourceList holds the application jar too, so this is what uploads the jar named on
			// the remote command line.
			initBlock.putEntry(new IOEntry("PUT", resource.getAbsolutePath(),
					resource.getName()));
		}

		/* Cria string do comando remoto */
		String remoteCommand = "java -classpath "
				+ getApplicationJar().getName()
				+ " org.meldavo.util.GridRun "
				+ "gridThread-$TASK.input gridThread-$TASK.output " + "\""
				+ appJar.getName() + ":" + criaJarList() + "\"";

		/* Cria e preenche o finalBlock */
		IOBlock finalBlock = new IOBlock();
		// The GET entry copies the remote output into the local file that getResultados later
		// reads for this runnable.
		finalBlock.putEntry(new IOEntry("GET", "gridThread-$TASK.output",
				outfile));

		try {
			// With appJar app.jar and one library a.jar, the command is: java -classpath app.jar
			// org.meldavo.util.GridRun gridThread-$TASK.input gridThread-$TASK.output
			// "app.jar:$STORAGE/a.jar:".
			return new TaskSpec(initBlock, remoteCommand, finalBlock);
		} catch (TaskSpecificationException e) {
			throw new GridServiceException("Could not create task specification!", e);
		}
		
	}

	/**
	 * Adds the job, waits for it and return the results
	 * 
	 * @throws GridServiceException
	 */
	private GridStatistics addAndWaitForJob(JobSpec aJobSpec, List resultFiles) throws GridServiceException {

		try {

			// The timer starts before submission; elapsed time is taken after results are read, so
			// it also covers waiting, lookup and file reading.
			long inicio = System.currentTimeMillis();

			// submete e espera o JobSpec
			int jobId = services.addJob(aJobSpec);
			// Blocks until MyGrid reports the job done; results are read only after this.
			services.waitForJob(jobId);

			// Done by scanning every job MyGrid lists; null if none has this id.
			JobEntry jobEntry = getJobByID(jobId);

			List resultList = getResultados(resultFiles);
			return createJobStatistics(jobEntry,
					System.currentTimeMillis() - inicio, resultList);

		} catch (JobNotFoundException jnfe) {
			// Each MyGrid failure is wrapped in GridServiceException with its own message.
			throw new GridServiceException("Could not wait for the Job Spec!",
					jnfe);
		} catch (RemoteException re) {
			throw new GridServiceException("Could not contact MyGrid!", re);
		} catch (CouldNotAddJobOutsideHomeMachineException e) {
			throw new GridServiceException("Could not add job!", e);
		}
	}

	/**
	 * Generates a report with statistics about the job
	 */
	private GridStatistics createJobStatistics(JobEntry jobEntry,
			long executionTime, List resultList) {
		long replicasFinished = 0L;
		long replicasAborted = 0L;
		long replicasFailed = 0L;

		Set<GumID> gumsUtilizadas = new HashSet<GumID>();
		Set<GumID> gumsUtilizadasComSucesso = new HashSet<GumID>();

		Iterator<TaskEntry> iteratorTarefas = jobEntry.getTasks().iterator();
		while (iteratorTarefas.hasNext()) {
			TaskEntry taskEntry = iteratorTarefas.next();

			Iterator<ReplicaEntry> replicaIterator = taskEntry.getReplicas()
					.iterator();
			while (replicaIterator.hasNext()) {
				ReplicaEntry replicaEntry = replicaIterator.next();

				// Checks run aborted, then failed, then finished. Example: one replica finished on
				// G1 and one aborted on G2 gives finished 1, aborted 1, used {G1, G2}, successful
				// {G1}.
				if (replicaEntry.getStatus().isAborted()) {
					replicasAborted++;
				} else if (replicaEntry.getStatus().isFailed()) {
					replicasFailed++;
				} else if (replicaEntry.getStatus().isFinished()) {
					replicasFinished++;
					gumsUtilizadasComSucesso.add(replicaEntry.getGumID());
				}

				// Every replica's GumID is recorded whatever its status; the set drops repeats.
				gumsUtilizadas.add(replicaEntry.getGumID());
			}
		}

		return new GridStatistics(replicasFinished, replicasAborted,
				replicasFailed, executionTime, gumsUtilizadas,
				gumsUtilizadasComSucesso, resultList);
	}

	/**
	 * Returns JobEntry based on ID
	 * 
	 * @throws RemoteException
	 */
	private JobEntry getJobByID(int jobId) throws RemoteException {
		// Linear search over all jobs returned by getJobs(null).
		Iterator iterator = services.getJobs(null).iterator();
		JobEntry jobEntry;

		while (iterator.hasNext()) {
			jobEntry = (JobEntry) iterator.next();
			if (jobEntry.getId() == jobId) {
				return jobEntry;
			}
		}

		return null;
	}

	/**
	 * Returns a list of Objects read from output files
	 * 
	 * @throws GridServiceException
	 */
	private List getResultados(List resultFiles) throws GridServiceException {
		Iterator it = resultFiles.iterator();
		// Results follow resultFiles order, which matches grList order, one entry per runnable.
		List resultados = new Vector(grList.size());
		while (it.hasNext()) {
			File file = (File) it.next();
			resultados.add(new FileReader().processFile(file.getAbsolutePath()));
		}
		return resultados;
	}
	
	/**
	 * Tries to create a temporary file, throws IOException if it could not create it
	 * 
	 * @throws IOException
	 */
	private File createTempFile() throws IOException {
		// Files go in java.io.tmpdir and are deleted when the JVM exits.
		File file = File.createTempFile("MeldaVoService", ".tmp", new File(
				System.getProperty("java.io.tmpdir")));
		// Temporary files are removed only when the JVM exits, not when executeAll returns.
		file.deleteOnExit();
		return file;
	}
}
