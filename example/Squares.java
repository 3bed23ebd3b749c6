/*
 * Squares each integer argument on the grid: main gets service 1, sets the jar from the first
 * argument, queues one runnable per later argument, runs them all, then prints the results and the
 * run's statistics.
 */
import java.io.File;

import org.meldavo.GridServiceException;
import org.meldavo.MeldaVoPool;
import org.meldavo.interfaces.GridRunnable;
import org.meldavo.interfaces.GridService;
import org.meldavo.services.statistics.GridStatistics;

/**
 * Squares each number on the grid: Squares <application jar> <number>...
 */
public class Squares implements GridRunnable {

	private final int number;

	public Squares(int number) {
		this.number = number;
	}

	public Object run() {
		// Boxed to Integer, so 7 gives 49.
		return number * number;
	}

	public static void main(String[] args) throws GridServiceException {
		GridService service = new MeldaVoPool().getService(1);
		service.setApplicationJar(new File(args[0]));
		// Starts at 1 because args[0] is the jar; a non-integer argument throws
		// NumberFormatException before anything is queued.
		for (int i = 1; i < args.length; i++)
			service.addGridRunnable(new Squares(Integer.parseInt(args[i])));

		GridStatistics statistics;
		try {
			statistics = service.executeAll();
		} catch (GridServiceException e) {
			System.err.println(e.getMessage());
			System.exit(1);
			// Not reached after exit; it lets the compiler see statistics as assigned below.
			return;
		}
		for (Object result : statistics.getResultList())
			System.out.println(result);
		System.out.println("replicas finished " + statistics.getReplicasFinished()
				+ ", failed " + statistics.getReplicasFailed()
				+ ", aborted " + statistics.getReplicasAborted());
		System.out.println("machines " + statistics.getGumsUtilizadas());
		System.out.println("time " + statistics.getTempoExecucao() + " ms");
	}
}
