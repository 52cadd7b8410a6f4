package io.quarkus.runtime.shutdown;

import java.time.Duration;
import java.util.Optional;

/**
 * Shutdown settings.
 */
public class ShutdownConfig {
    /**
     * How long shutdown waits for the requests in flight; empty means it does not wait.
     */
    public final Optional<Duration> timeout;

    public ShutdownConfig(Optional<Duration> timeout) {
        this.timeout = timeout;
    }
}
