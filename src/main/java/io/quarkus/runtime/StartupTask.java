package io.quarkus.runtime;

/**
 * One start-up step: it reads what earlier steps put in the context and puts in what it makes.
 */
public interface StartupTask {
    void deploy(StartupContext context);
}
