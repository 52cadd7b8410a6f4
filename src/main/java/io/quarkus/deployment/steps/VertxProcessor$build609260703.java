/*
 * Completes Vert.x setup. A VertxRecorder's configureVertx receives the Vert.x supplier from
 * proxykey58, two empty maps, the NORMAL launch mode and the shutdown context. forceStart is then
 * called with the same supplier, and its result is stored under proxykey80. The supplier comes
 * from VertxCoreProcessor build, which must run before this task.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxRecorder;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Generated startup tasks
 */
public class VertxProcessor$build609260703 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(final StartupContext context, final java.lang.Object[] parameters) {
        // put together the recorder instance
        final VertxRecorder targetInstance = new VertxRecorder();
        // put together the recorder call parameters
        final Map firstMap = new HashMap();
        final Map secondMap = new HashMap();
        final LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        final Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        final Supplier vertxSupplier = (Supplier) context.getValue("proxykey58");
        // now call the target method
        targetInstance.configureVertx(vertxSupplier, firstMap, launchMode, ((ShutdownContext) shutdownContext), secondMap);
        // now call the target method
        Object forceStartResult = targetInstance.forceStart(vertxSupplier);
        // configureVertx runs before forceStart on the same recorder instance, and the forceStart
        // result is the only value this task stores.
        context.putValue("proxykey80", forceStartResult);
    }

    public java.lang.Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
