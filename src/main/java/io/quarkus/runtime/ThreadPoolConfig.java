package io.quarkus.runtime;

/**
 * Settings of the worker thread pool.
 */
public class ThreadPoolConfig {
    public final int coreThreads;
    public final int maxThreads;

    public ThreadPoolConfig(int coreThreads, int maxThreads) {
        this.coreThreads = coreThreads;
        this.maxThreads = maxThreads;
    }
}
