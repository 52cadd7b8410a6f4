package io.quarkus.runtime;

/**
 * Takes the tasks that undo what the start-up steps made.
 */
public interface ShutdownContext {
    void addShutdownTask(Runnable task);
}
