package io.quarkus.vertx.http.runtime;

/**
 * Build-time settings of the management interface. This program reads none.
 */
public class ManagementInterfaceBuildTimeConfig {
}
