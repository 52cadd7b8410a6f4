package io.quarkus.vertx.http.runtime;

/**
 * Run-time settings of the HTTP server.
 */
public class HttpConfiguration {
    public final String host;
    public final int port;
    /**
     * The largest request body, in bytes, that the body handler accepts.
     */
    public final long bodyLimit;

    public HttpConfiguration(String host, int port, long bodyLimit) {
        this.host = host;
        this.port = port;
        this.bodyLimit = bodyLimit;
    }
}
