package io.quarkus.vertx.core.runtime.config;

import java.util.Optional;

/**
 * Settings of the Vert.x instance.
 */
public class VertxConfiguration {
    /**
     * The number of event loops; empty means twice the available processors.
     */
    public final Optional<Integer> eventLoopsPoolSize;

    public VertxConfiguration(Optional<Integer> eventLoopsPoolSize) {
        this.eventLoopsPoolSize = eventLoopsPoolSize;
    }
}
