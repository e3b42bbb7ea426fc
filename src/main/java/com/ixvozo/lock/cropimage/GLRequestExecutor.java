/*
 * Runs submitted tasks asynchronously on one process-wide pool of fifteen threads created when the
 * class loads; extra tasks wait in the pool's queue.
 */
package com.ixvozo.lock.cropimage;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GLRequestExecutor {
	 private static final int THREAD_NUMBER = 15;

	 private static ExecutorService threadPool;
	    static {
	        threadPool = Executors.newFixedThreadPool(THREAD_NUMBER);
	    }



	    /**
	     * 在固定大小的线程池中异步执行任务
	     */
	    public static void doAsync(Runnable runnable){
	      
	            threadPool.execute(runnable);
	       
	    }
}
