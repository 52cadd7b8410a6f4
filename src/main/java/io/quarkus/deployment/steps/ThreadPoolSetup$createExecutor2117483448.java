/*
 * Builds the application's executor. An ExecutorRecorder is made from the thread pool config, and
 * setupRunTime receives the shutdown context, the NORMAL launch mode, and a thread factory and
 * context handler read from the shared StartupContext under proxykey7 and proxykey5. Its result is
 * stored under proxykey55, where the VertxCoreProcessor build and finalizeRouter tasks read it.
 * Those tasks must therefore run after this one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.concurrent.ThreadFactory;

import org.jboss.threads.ContextHandler;

/**
 * Generated startup tasks for setting up thread pool
 */
public class ThreadPoolSetup$createExecutor2117483448 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(final StartupContext context, final java.lang.Object[] parameters) {
        // put together the recorder instance
        final ExecutorRecorder targetInstance = new ExecutorRecorder(Config.ThreadPoolConfig);
        // put together the recorder call parameters
        final Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        // valueOf resolves the enum constant by name and would throw IllegalArgumentException for
        // a name with no matching constant.
        final LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        final ThreadFactory threadFactory = (ThreadFactory) context.getValue("proxykey7");
        final ContextHandler contextHandler = (ContextHandler) context.getValue("proxykey5");
        // now call the target method
        Object result = targetInstance.setupRunTime(((ShutdownContext) shutdownContext), launchMode, threadFactory, contextHandler);
        context.putValue("proxykey55", result);
    }

    public java.lang.Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
