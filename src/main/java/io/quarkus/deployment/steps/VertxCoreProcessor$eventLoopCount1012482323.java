/*
 * Computes the event loop thread count. calculateEventLoopThreads is called with the Vert.x
 * configuration, and its result is stored under proxykey49. The openSocket task reads that key as
 * a Supplier, so this task has to run before that one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

/**
 * Generated startup tasks
 */
public class VertxCoreProcessor$eventLoopCount1012482323 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(final StartupContext context, final java.lang.Object[] parameters) {
        // put together the recorder instance
        final VertxCoreRecorder targetInstance = new VertxCoreRecorder();
        // put together the recorder call parameters
        final io.quarkus.vertx.core.runtime.config.VertxConfiguration configuration = Config.VertxConfiguration;
        // now call the target method
        Object result = targetInstance.calculateEventLoopThreads(configuration);
        // Only the result is kept, and the recorder instance is dropped once deploy_0 returns.
        context.putValue("proxykey49", result);
    }

    public java.lang.Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
