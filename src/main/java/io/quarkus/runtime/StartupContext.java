package io.quarkus.runtime;

import java.io.Closeable;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

/**
 * The values the start-up steps hand on to each other, by key. It is also the shutdown context:
 * closing it runs the shutdown tasks in the reverse order of their registration.
 */
public class StartupContext implements ShutdownContext, Closeable {
    private final Map<String, Object> values = new HashMap<>();
    private final Deque<Runnable> shutdownTasks = new ArrayDeque<>();
    private volatile String currentBuildStepName;

    public StartupContext() {
        values.put(ShutdownContext.class.getName(), this);
    }

    public void putValue(String name, Object value) {
        values.put(name, value);
    }

    public Object getValue(String name) {
        return values.get(name);
    }

    public void setCurrentBuildStepName(String name) {
        currentBuildStepName = name;
    }

    /**
     * The step that is running, or that ran last, so that a failed start can name it.
     */
    public String getCurrentBuildStepName() {
        return currentBuildStepName;
    }

    @Override
    public synchronized void addShutdownTask(Runnable task) {
        shutdownTasks.push(task);
    }

    /**
     * Runs each shutdown task once, the last registered first. A task that fails is reported and
     * the others still run.
     */
    @Override
    public synchronized void close() {
        while (!shutdownTasks.isEmpty()) {
            try {
                shutdownTasks.pop().run();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }
}
