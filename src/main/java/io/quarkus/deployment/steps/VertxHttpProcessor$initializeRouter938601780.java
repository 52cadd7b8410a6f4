/*
 * Creates the framework router and registers health endpoints on it. initializeRouter is given the
 * Vert.x supplier from proxykey58, and its result is stored under proxykey109. Each of the seven
 * following steps builds a BasicRoute with a path, pairs it with a new health handler and
 * registers it through addRoute on the router read back from proxykey109, all as BLOCKING
 * handlers. finalizeRouter later reads proxykey109 to mount this router, so this task must run
 * before it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeIndividualHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.function.Supplier;

/**
 * Generated startup tasks
 */
public class VertxHttpProcessor$initializeRouter938601780 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(final StartupContext context, final java.lang.Object[] parameters) {
        // put together the recorder instance
        final VertxHttpRecorder targetInstance = new VertxHttpRecorder(Config.HttpBuildTimeConfig, Config.ManagementInterfaceBuildTimeConfig, new RuntimeValue(Config.HttpConfiguration), new RuntimeValue(Config.ManagementInterfaceConfiguration));
        // put together the recorder call parameters
        final Supplier vertxSupplier = (Supplier) context.getValue("proxykey58");
        // now call the target method
        Object result = targetInstance.initializeRouter(vertxSupplier);
        // The router is stored before any route is added, because each addRoute call reads it back
        // from proxykey109 rather than using result directly.
        context.putValue("proxykey109", result);
        // Each path gets its own BasicRoute and handler instance, and no handler object is shared
        // between paths.
        final BasicRoute healthRoute = new BasicRoute();
        healthRoute.setPath("/health");
        final SmallRyeHealthHandler healthHandler = new SmallRyeHealthHandler();
        // HandlerType.valueOf resolves the BLOCKING constant by name on each call, and every route
        // in this task uses that same type.
        targetInstance.addRoute((RuntimeValue<io.vertx.ext.web.Router>) context.getValue("proxykey109"), healthRoute, healthHandler, HandlerType.valueOf("BLOCKING"));
        final BasicRoute livenessRoute = new BasicRoute();
        livenessRoute.setPath("/health/live");
        final SmallRyeLivenessHandler livenessHandler = new SmallRyeLivenessHandler();
        targetInstance.addRoute((RuntimeValue<io.vertx.ext.web.Router>) context.getValue("proxykey109"), livenessRoute, livenessHandler, HandlerType.valueOf("BLOCKING"));
        final BasicRoute readinessRoute = new BasicRoute();
        readinessRoute.setPath("/health/ready");
        final SmallRyeReadinessHandler readinessHandler = new SmallRyeReadinessHandler();
        targetInstance.addRoute((RuntimeValue<io.vertx.ext.web.Router>) context.getValue("proxykey109"), readinessRoute, readinessHandler, HandlerType.valueOf("BLOCKING"));
        final BasicRoute groupRoute = new BasicRoute();
        // This route matches only the exact path /health/group, while the next one covers the
        // paths beneath it with a different handler.
        groupRoute.setPath("/health/group");
        final SmallRyeHealthGroupHandler groupHandler = new SmallRyeHealthGroupHandler();
        targetInstance.addRoute((RuntimeValue<io.vertx.ext.web.Router>) context.getValue("proxykey109"), groupRoute, groupHandler, HandlerType.valueOf("BLOCKING"));
        final BasicRoute individualGroupRoute = new BasicRoute();
        // A Vert.x route path ending in * matches any path starting with /health/group/, so one
        // handler serves every name below that prefix.
        individualGroupRoute.setPath("/health/group/*");
        final SmallRyeIndividualHealthGroupHandler individualGroupHandler = new SmallRyeIndividualHealthGroupHandler();
        targetInstance.addRoute((RuntimeValue<io.vertx.ext.web.Router>) context.getValue("proxykey109"), individualGroupRoute, individualGroupHandler, HandlerType.valueOf("BLOCKING"));
        final BasicRoute wellnessRoute = new BasicRoute();
        wellnessRoute.setPath("/health/well");
        final SmallRyeWellnessHandler wellnessHandler = new SmallRyeWellnessHandler();
        targetInstance.addRoute((RuntimeValue<io.vertx.ext.web.Router>) context.getValue("proxykey109"), wellnessRoute, wellnessHandler, HandlerType.valueOf("BLOCKING"));
        final BasicRoute startupRoute = new BasicRoute();
        startupRoute.setPath("/health/started");
        final SmallRyeStartupHandler startupHandler = new SmallRyeStartupHandler();
        // This is the last registration, after which the router under proxykey109 carries seven
        // health routes, from /health to /health/started.
        targetInstance.addRoute((RuntimeValue<io.vertx.ext.web.Router>) context.getValue("proxykey109"), startupRoute, startupHandler, HandlerType.valueOf("BLOCKING"));
    }

    public java.lang.Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
