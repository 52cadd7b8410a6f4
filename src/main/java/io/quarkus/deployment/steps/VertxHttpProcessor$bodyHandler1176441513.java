/*
 * Creates the HTTP body handler. A VertxHttpRecorder is built from the HTTP and management
 * interface build-time configs plus their runtime configs, each wrapped in a RuntimeValue, and the
 * result of createBodyHandler is stored under proxykey67.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

/**
 * Generated startup tasks
 */
public class VertxHttpProcessor$bodyHandler1176441513 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.bodyHandler");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(final StartupContext context, final java.lang.Object[] parameters) {
        // put together the recorder instance
        final VertxHttpRecorder targetInstance = new VertxHttpRecorder(Config.HttpBuildTimeConfig, Config.ManagementInterfaceBuildTimeConfig, new RuntimeValue(Config.HttpConfiguration), new RuntimeValue(Config.ManagementInterfaceConfiguration));
        // now call the target method
        Object result = targetInstance.createBodyHandler();
        // Nothing is read from the context here, so this task depends on no value stored by an
        // earlier task.
        context.putValue("proxykey67", result);
    }

    public java.lang.Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
