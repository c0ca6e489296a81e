/*
 * Holds one shared thread pool behind an eagerly created singleton. Every job handed to
 * scheduleNow starts at once, on a new thread or a reused idle one, and the returned future
 * reports when it ends or what it returns.
 */
package com.zennoro.inform.util;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The process-wide scheduler of background jobs (polls and the like). Jobs run on daemon threads.
 */
public final class TPDJobScheduler
{
    private static final TPDJobScheduler INSTANCE = new TPDJobScheduler();

    /**
     * A cached pool has no thread cap: a job that finds no idle thread gets a new one. All threads
     * are named TPDJobScheduler, and because they are daemons they do not keep the JVM alive.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool(r ->
    {
        Thread t = new Thread(r, "TPDJobScheduler");
        t.setDaemon(true);
        return t;
    });

    private TPDJobScheduler()
    {
    }

    public static TPDJobScheduler getInstance()
    {
        return INSTANCE;
    }

    /** Starts the job now; the future completes when it has run. */
    public Future<?> scheduleNow(Runnable job)
    {
        return executor.submit(job);
    }

    /** Starts the job now; the future gives its result. */
    public <T> Future<T> scheduleNow(Callable<T> job)
    {
        // An exception thrown by the job is not raised here; it reaches the caller as an
        // ExecutionException from Future.get.
        return executor.submit(job);
    }
}
