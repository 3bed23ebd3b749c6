// Stand-in for OurGrid: not the real grid, it runs every task on this machine.
package org.ourgrid.mygrid.ui;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.rmi.RemoteException;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.ourgrid.common.id.GumID;
import org.ourgrid.common.spec.IOEntry;
import org.ourgrid.common.spec.JobSpec;
import org.ourgrid.common.spec.TaskSpec;
import org.ourgrid.mygrid.scheduler.exception.JobNotFoundException;
import org.ourgrid.mygrid.scheduler.jobmanager.JobEntry;
import org.ourgrid.mygrid.scheduler.jobmanager.ReplicaEntry;
import org.ourgrid.mygrid.scheduler.jobmanager.TaskEntry;
import org.ourgrid.mygrid.ui.exception.CouldNotAddJobOutsideHomeMachineException;

/**
 * MyGrid with one machine, this one: each task runs once, in its own empty working folder.
 */
public class UIManager {

	private final GumID machine = new GumID("localhost");

	/**
	 * Where STORE puts files, kept across tasks and jobs.
	 */
	private final File storage;

	private final List jobs = new Vector();

	public UIManager() {
		storage = new File(System.getProperty("java.io.tmpdir"), "mygrid-storage-" + System.nanoTime());
		storage.mkdirs();
	}

	/**
	 * Runs the job's tasks one after the other and returns the job's number.
	 */
	public synchronized int addJob(JobSpec job) throws RemoteException,
			CouldNotAddJobOutsideHomeMachineException {
		// Unlike MyGrid, which hands tasks to grid machines and returns while they run, this stub
		// runs every task here, one after another, before addJob returns.
		JobEntry jobEntry = new JobEntry(jobs.size() + 1);
		jobs.add(jobEntry);
		List tasks = job.getTaskSpecs();
		for (int i = 0; i < tasks.size(); i++) {
			TaskEntry taskEntry = new TaskEntry();
			taskEntry.getReplicas().add(new ReplicaEntry(machine,
					runTask((TaskSpec) tasks.get(i), i + 1)));
			jobEntry.getTasks().add(taskEntry);
		}
		return jobEntry.getId();
	}

	public synchronized void waitForJob(int id) throws JobNotFoundException, RemoteException {
		// No waiting happens here, since the job already ended inside addJob; the stub only checks
		// the id.
		if (id < 1 || id > jobs.size())
			throw new JobNotFoundException("No job " + id);
	}

	public synchronized List getJobs(Object filter) throws RemoteException {
		return new Vector(jobs);
	}

	private ReplicaEntry.Status runTask(TaskSpec task, int number) {
		try {
			File folder = Files.createTempDirectory("mygrid-task").toFile();
			Iterator it = task.getInitBlock().getEntries().iterator();
			while (it.hasNext()) {
				IOEntry entry = (IOEntry) it.next();
				File target = new File("STORE".equals(entry.getCommand()) ? storage : folder,
						expand(entry.getDestination(), number));
				copy(new File(entry.getSource()), target);
			}

			ProcessBuilder command = new ProcessBuilder("/bin/sh", "-c",
					expand(task.getRemoteCommand(), number));
			Process process = command.directory(folder).redirectErrorStream(true).start();
			process.getOutputStream().close();
			InputStream output = process.getInputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = output.read(buffer)) > 0;)
				System.out.write(buffer, 0, n);
			System.out.flush();
			if (process.waitFor() != 0)
				return ReplicaEntry.Status.FAILED;

			it = task.getFinalBlock().getEntries().iterator();
			while (it.hasNext()) {
				IOEntry entry = (IOEntry) it.next();
				copy(new File(folder, expand(entry.getSource(), number)),
						new File(entry.getDestination()));
			}
			return ReplicaEntry.Status.FINISHED;
		} catch (IOException e) {
			return ReplicaEntry.Status.FAILED;
		} catch (InterruptedException e) {
			return ReplicaEntry.Status.FAILED;
		}
	}

	private String expand(String name, int task) {
		return name.replace("$TASK", String.valueOf(task)).replace("$STORAGE",
				storage.getAbsolutePath());
	}

	private static void copy(File from, File to) throws IOException {
		Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
	}
}
