package io.quarkus.smallrye.health.runtime;

import io.smallrye.health.SmallRyeHealth;
import io.vertx.ext.web.RoutingContext;

/**
 * Answers with the checks of every health group.
 */
public class SmallRyeHealthGroupHandler extends SmallRyeHealthHandlerBase {
    @Override
    protected SmallRyeHealth getHealth(RoutingContext context) {
        return REPORTER.getHealthGroups();
    }
}
