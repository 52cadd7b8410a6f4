package io.quarkus.vertx.http.runtime.filters;

import io.vertx.core.Handler;
import io.vertx.core.http.HttpServerRequest;

import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stands in front of the router and counts the requests in flight. Once shutdown begins, it
 * answers new requests 503, and shutdown waits for those in flight to end.
 */
public class GracefulShutdownFilter implements Handler<HttpServerRequest> {
    private final AtomicInteger inFlight = new AtomicInteger();
    private volatile boolean shuttingDown;
    private volatile Handler<HttpServerRequest> next;

    public void next(Handler<HttpServerRequest> next) {
        this.next = next;
    }

    @Override
    public void handle(HttpServerRequest request) {
        // Counted before the flag is read, so that shutdown cannot miss a request it lets through.
        inFlight.incrementAndGet();
        request.response().endHandler(v -> requestDone());
        if (shuttingDown) {
            request.response().setStatusCode(503).end();
        } else {
            next.handle(request);
        }
    }

    private synchronized void requestDone() {
        if (inFlight.decrementAndGet() == 0) {
            notifyAll();
        }
    }

    /**
     * Refuses new requests from now on, and waits up to the timeout for those in flight to end.
     */
    public synchronized void shutdown(Duration timeout) throws InterruptedException {
        shuttingDown = true;
        final long end = System.nanoTime() + timeout.toNanos();
        long left;
        while (inFlight.get() > 0 && (left = end - System.nanoTime()) > 0) {
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
    }
}
