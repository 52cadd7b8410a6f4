/*
 * Starts the HTTP server. startServer receives the Vert.x supplier from proxykey58, the shutdown
 * context, the NORMAL launch mode, the event loop thread supplier from proxykey49, an empty list
 * and four boolean flags. Nothing is stored back into the context. The VertxCoreProcessor build
 * and eventLoopCount tasks, which put those two keys, have to run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * Generated startup tasks
 */
public class VertxHttpProcessor$openSocket189362710 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(final StartupContext context, final java.lang.Object[] parameters) {
        // put together the recorder instance
        final VertxHttpRecorder targetInstance = new VertxHttpRecorder(Config.HttpBuildTimeConfig, Config.ManagementInterfaceBuildTimeConfig, new RuntimeValue(Config.HttpConfiguration), new RuntimeValue(Config.ManagementInterfaceConfiguration));
        // put together the recorder call parameters
        final List emptyList = new ArrayList();
        final Supplier vertxSupplier = (Supplier) context.getValue("proxykey58");
        final Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        final LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        // The cast requires the value that the eventLoopCount task stored under proxykey49 to be a
        // Supplier, otherwise it throws ClassCastException.
        final Supplier eventLoopThreads = (Supplier) context.getValue("proxykey49");
        // now call the target method
        targetInstance.startServer(vertxSupplier, ((ShutdownContext) shutdownContext), launchMode, false, true, eventLoopThreads, emptyList, false, true);
    }

    public java.lang.Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
