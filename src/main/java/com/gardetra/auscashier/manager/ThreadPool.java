/*
 * Wraps an executor that is created lazily: the ThreadPoolExecutor is built on the first execute
 * call, and built again if it has been shut down. Null tasks are ignored.
 */
package com.gardetra.auscashier.manager;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPool {
	private int corePoolSize;
	private int maxPoolSize;
	private long keepAliveMillis;
	private ThreadPoolExecutor executor;
	
	ThreadPool(int corePoolSize, int maxPoolSize, long keepAliveMillis) {
		this.corePoolSize = corePoolSize;
		this.maxPoolSize = maxPoolSize;
		this.keepAliveMillis = keepAliveMillis;
	}
	
	public synchronized void execute(Runnable task) {
		if (task != null) {
			if (executor == null || executor.isShutdown()) {
				// The queue is unbounded, so the pool never grows past corePoolSize; extra tasks
				// wait in the queue instead.
				executor = new ThreadPoolExecutor(
						corePoolSize, 
						maxPoolSize, 
						keepAliveMillis, 
						TimeUnit.MILLISECONDS, 
						new LinkedBlockingQueue(), 
						Executors.defaultThreadFactory(), 
						new ThreadPoolExecutor.AbortPolicy());
			}
			executor.execute(task);
		}
	}
}
