package io.quarkus.smallrye.health.runtime;

import io.smallrye.health.SmallRyeHealth;
import io.vertx.ext.web.RoutingContext;

/**
 * Answers with every health check.
 */
public class SmallRyeHealthHandler extends SmallRyeHealthHandlerBase {
    @Override
    protected SmallRyeHealth getHealth(RoutingContext context) {
        return REPORTER.getHealth();
    }
}
