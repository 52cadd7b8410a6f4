package io.quarkus.runtime;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import org.jboss.threads.ContextHandler;
import org.jboss.threads.EnhancedQueueExecutor;

/**
 * Makes the worker thread pool.
 */
public class ExecutorRecorder {
    private final ThreadPoolConfig threadPoolConfig;

    public ExecutorRecorder(ThreadPoolConfig threadPoolConfig) {
        this.threadPoolConfig = threadPoolConfig;
    }

    public ExecutorService setupRunTime(ShutdownContext shutdownContext, LaunchMode launchMode,
            ThreadFactory threadFactory, ContextHandler<?> contextHandler) {
        final EnhancedQueueExecutor executor = new EnhancedQueueExecutor.Builder()
                .setCorePoolSize(threadPoolConfig.coreThreads)
                .setMaximumPoolSize(threadPoolConfig.maxThreads)
                .setThreadFactory(threadFactory)
                .setContextHandler(contextHandler)
                .build();
        shutdownContext.addShutdownTask(() -> {
            executor.shutdown();
            try {
                executor.awaitTermination(1, TimeUnit.MINUTES);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        return executor;
    }
}
