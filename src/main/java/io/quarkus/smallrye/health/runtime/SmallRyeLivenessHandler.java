package io.quarkus.smallrye.health.runtime;

import io.smallrye.health.SmallRyeHealth;
import io.vertx.ext.web.RoutingContext;

/**
 * Answers with the liveness checks.
 */
public class SmallRyeLivenessHandler extends SmallRyeHealthHandlerBase {
    @Override
    protected SmallRyeHealth getHealth(RoutingContext context) {
        return REPORTER.getLiveness();
    }
}
