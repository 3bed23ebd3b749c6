/*
 * Holds the outcome of one grid run: replica counts by status, elapsed time, the machines used and
 * used successfully, and the per-runnable results. Fields are final and set once in the
 * constructor; the sets and list are kept as the references passed in, so later changes by the
 * caller show through the getters.
 */
package org.meldavo.services.statistics;

import java.util.List;
import java.util.Set;

import org.ourgrid.common.id.GumID;

public class GridStatistics {
		
	/* Carac's. statísticas: */
	private final long replicasFinished;
	private final long replicasAborted;
	private final long replicasFailed;
	/**
	 * Milliseconds when built by OurGridServiceExecutor, which passes a long that is widened to
	 * double.
	 */
	private final double tempoExecucao;
	
	private final Set<GumID> gumsUtilizadas;
	/**
	 * As filled by createJobStatistics, a subset of gumsUtilizadas, because finished replicas are
	 * added to both sets.
	 */
	private final Set<GumID> gumsUtilizadasComSucesso;
	
	/**
	 * One result object per runnable, in the order the runnables were added.
	 */
	private final List resultList;

	public GridStatistics(long replicasFinished, long replicasAborted, long replicasFailed,
			double tempoExecucao, Set<GumID> gumsUtilizadas,
			Set<GumID> gumsUtilizadasComSucesso, List resultList) {
		this.replicasFinished = replicasFinished;
		this.replicasAborted = replicasAborted;
		this.replicasFailed = replicasFailed;
		this.tempoExecucao = tempoExecucao;
		this.gumsUtilizadas = gumsUtilizadas;
		this.gumsUtilizadasComSucesso = gumsUtilizadasComSucesso;
		this.resultList = resultList;
	}
	
	public Set<GumID> getGumsUtilizadas() {
		return gumsUtilizadas;
	}
	public Set<GumID> getGumsUtilizadasComSucesso() {
		return gumsUtilizadasComSucesso;
	}
	public long getReplicasAborted() {
		return replicasAborted;
	}
	public long getReplicasFailed() {
		return replicasFailed;
	}
	public long getReplicasFinished() {
		return replicasFinished;
	}
	public double getTempoExecucao() {
		return tempoExecucao;
	}

	public List getResultList() {
		return resultList;
	}
	
}
