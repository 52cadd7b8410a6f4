package io.quarkus.smallrye.health.runtime;

import io.smallrye.health.SmallRyeHealth;
import io.vertx.ext.web.RoutingContext;

/**
 * Answers with the checks of the health group that the last path segment names.
 */
public class SmallRyeIndividualHealthGroupHandler extends SmallRyeHealthHandlerBase {
    @Override
    protected SmallRyeHealth getHealth(RoutingContext context) {
        final String path = context.normalizedPath();
        return REPORTER.getHealthGroup(path.substring(path.lastIndexOf('/') + 1));
    }
}
