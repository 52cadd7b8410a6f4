package io.quarkus.vertx.http.runtime;

/**
 * Build-time settings of the HTTP server. This program reads none.
 */
public class HttpBuildTimeConfig {
}
