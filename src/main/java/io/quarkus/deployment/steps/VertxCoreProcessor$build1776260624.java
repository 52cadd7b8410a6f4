/*
 * Configures Vert.x. configureVertx on a VertxCoreRecorder receives the Vert.x configuration, the
 * NORMAL launch mode, the shutdown context, an empty list and the executor that the thread pool
 * task stored under proxykey55, so that task must run first. The result goes to proxykey58, which
 * the router, socket and VertxProcessor tasks read as a Supplier. The same recorder instance then
 * supplies the values stored under proxykey61 and proxykey62.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Generated startup tasks for setting up vertx
 */
public class VertxCoreProcessor$build1776260624 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(final StartupContext context, final java.lang.Object[] parameters) {
        // put together the recorder instance
        final VertxCoreRecorder targetInstance = new VertxCoreRecorder();
        // put together the recorder call parameters
        final VertxConfiguration configuration = Config.VertxConfiguration;
        // A fresh list is passed on each run, and nothing is added to it here.
        final List emptyList = new ArrayList();
        final LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        final Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        // The cast requires the value under proxykey55 to be an ExecutorService, otherwise it
        // throws ClassCastException.
        final ExecutorService executorService = (ExecutorService) context.getValue("proxykey55");
        // now call the target method
        Object result = targetInstance.configureVertx(configuration, launchMode, ((ShutdownContext) shutdownContext), emptyList, executorService);
        context.putValue("proxykey58", result);
        context.putValue("proxykey61", targetInstance.mainSupplier());
        context.putValue("proxykey62", targetInstance.bossSupplier());
    }

    public java.lang.Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
