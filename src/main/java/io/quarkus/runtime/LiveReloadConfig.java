package io.quarkus.runtime;

/**
 * Live-reload settings. A normal launch reads none.
 */
public class LiveReloadConfig {
}
