/*
 * Holds shared pools as statics, each created on first request under its own lock: a five-thread
 * main pool, a two-thread secondary pool, and one single-thread pool per name.
 */
package com.gardetra.auscashier.manager;

import java.util.HashMap;
import java.util.Map;

public class ThreadPools {
	
	private static ThreadPool mainPool = null;
	private static Object mainLock = new Object();
	
	private static ThreadPool secondaryPool = null;
	private static Object secondaryLock = new Object();
	
	private static ThreadPool tertiaryPool = null;
	private static Object tertiaryLock = new Object();
	
	private static Map namedPools = new HashMap();
	private static Object namedPoolsLock = new Object();
	
	public static ThreadPool getMainPool() {
		synchronized (mainLock) {
			if (mainPool == null) {
				mainPool = new ThreadPool(5, 5, 5L);
			}
			return mainPool;
		}
	}
	
	public static ThreadPool getNamedPool(String name) {
		synchronized (namedPoolsLock) {
			ThreadPool pool = (ThreadPool) namedPools.get(name);
			if (pool == null) {
				// Tasks given the same name run one at a time in submission order, and the pool is
				// kept for the life of the process.
				pool = new ThreadPool(1, 1, 5L);
				namedPools.put(name, pool);
			}
			return pool;
		}
	}
	
	public static ThreadPool getSecondaryPool() {
		synchronized (secondaryLock) {
			if (secondaryPool == null) {
				secondaryPool = new ThreadPool(2, 2, 5L);
			}
			return secondaryPool;
		}
	}
	
	public static ThreadPool getDefaultPool() {
		return getNamedPool("DEFAULT_SINGLE_POOL_NAME");
	}
}
