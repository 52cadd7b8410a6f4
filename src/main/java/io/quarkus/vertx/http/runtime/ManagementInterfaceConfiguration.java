package io.quarkus.vertx.http.runtime;

/**
 * Run-time settings of the management interface. This program reads none.
 */
public class ManagementInterfaceConfiguration {
}
