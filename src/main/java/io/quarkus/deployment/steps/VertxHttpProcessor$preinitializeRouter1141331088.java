/*
 * Prepares the main HTTP router before other tasks use it. initializeRouter is called with the
 * Vert.x supplier from proxykey58, and its result is stored under proxykey66. createMutinyRouter
 * is then given that router, and its result goes to proxykey68. finalizeRouter reads both keys, so
 * this task must run before it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.function.Supplier;

/**
 * Generated startup tasks
 */
public class VertxHttpProcessor$preinitializeRouter1141331088 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(final StartupContext context, final java.lang.Object[] parameters) {
        // put together the recorder instance
        final VertxHttpRecorder targetInstance = new VertxHttpRecorder(Config.HttpBuildTimeConfig, Config.ManagementInterfaceBuildTimeConfig, new RuntimeValue(Config.HttpConfiguration), new RuntimeValue(Config.ManagementInterfaceConfiguration));
        // put together the recorder call parameters
        final Supplier vertxSupplier = (Supplier) context.getValue("proxykey58");
        // now call the target method
        Object result = targetInstance.initializeRouter(vertxSupplier);
        // The router is stored first because the following call reads it back from proxykey66 as a
        // RuntimeValue of Router to build the mutiny router.
        context.putValue("proxykey66", result);
        context.putValue("proxykey68", targetInstance.createMutinyRouter((RuntimeValue<io.vertx.ext.web.Router>) context.getValue("proxykey66")));
    }

    public java.lang.Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
