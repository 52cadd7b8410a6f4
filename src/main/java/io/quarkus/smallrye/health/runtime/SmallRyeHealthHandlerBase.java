package io.quarkus.smallrye.health.runtime;

import io.smallrye.health.SmallRyeHealth;
import io.smallrye.health.SmallRyeHealthReporter;
import io.vertx.core.Handler;
import io.vertx.core.buffer.Buffer;
import io.vertx.ext.web.RoutingContext;

import java.io.ByteArrayOutputStream;

/**
 * Writes one health report as JSON: status 200 when it is UP, 503 when it is DOWN.
 */
public abstract class SmallRyeHealthHandlerBase implements Handler<RoutingContext> {
    /**
     * The one reporter of the service; application code adds its health checks to it.
     */
    public static final SmallRyeHealthReporter REPORTER = new SmallRyeHealthReporter();

    protected abstract SmallRyeHealth getHealth(RoutingContext context);

    @Override
    public void handle(RoutingContext context) {
        final SmallRyeHealth health = getHealth(context);
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        REPORTER.reportHealth(out, health);
        context.response().setStatusCode(health.isDown() ? 503 : 200)
                .putHeader("Content-Type", "application/json; charset=UTF-8")
                .end(Buffer.buffer(out.toByteArray()));
    }
}
