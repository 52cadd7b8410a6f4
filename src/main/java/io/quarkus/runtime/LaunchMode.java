package io.quarkus.runtime;

/**
 * How the service was launched. This program is only ever launched normally.
 */
public enum LaunchMode {
    NORMAL
}
