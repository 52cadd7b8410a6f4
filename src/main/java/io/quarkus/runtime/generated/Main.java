package io.quarkus.runtime.generated;

import io.quarkus.deployment.steps.ThreadPoolSetup$createExecutor2117483448;
import io.quarkus.deployment.steps.VertxCoreProcessor$build1776260624;
import io.quarkus.deployment.steps.VertxCoreProcessor$eventLoopCount1012482323;
import io.quarkus.deployment.steps.VertxHttpProcessor$bodyHandler1176441513;
import io.quarkus.deployment.steps.VertxHttpProcessor$finalizeRouter2040953008;
import io.quarkus.deployment.steps.VertxHttpProcessor$initializeRouter938601780;
import io.quarkus.deployment.steps.VertxHttpProcessor$openSocket189362710;
import io.quarkus.deployment.steps.VertxHttpProcessor$preinitializeRouter1141331088;
import io.quarkus.deployment.steps.VertxProcessor$build609260703;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.vertx.core.Handler;
import io.vertx.ext.web.RoutingContext;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import org.jboss.threads.ContextHandler;

/**
 * Starts the service: runs the start-up steps in order, and closes what they made on shutdown.
 */
public class Main {
    public static void main(String[] args) {
        final StartupContext context = new StartupContext();
        Runtime.getRuntime().addShutdownHook(new Thread(context::close));
        try {
            start(context);
        } catch (IllegalStateException e) {
            System.err.println(e.getMessage());
            System.exit(1);
        }
    }

    /**
     * Puts in the context what the steps read and no step writes, then runs the steps. When a
     * step fails, closes what had started and throws an exception that names the step.
     */
    public static void start(StartupContext context) {
        final AtomicInteger threadCount = new AtomicInteger();
        final ThreadFactory threadFactory = task -> {
            final Thread thread = new Thread(task, "executor-thread-" + threadCount.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        };
        final Handler<RoutingContext> passOn = RoutingContext::next;
        context.putValue("proxykey7", threadFactory);
        context.putValue("proxykey5", ContextHandler.NONE);
        context.putValue("proxykey33", passOn);
        context.putValue("proxykey41", passOn);
        final StartupTask[] steps = {
                new ThreadPoolSetup$createExecutor2117483448(),
                new VertxCoreProcessor$build1776260624(),
                new VertxCoreProcessor$eventLoopCount1012482323(),
                new VertxProcessor$build609260703(),
                new VertxHttpProcessor$bodyHandler1176441513(),
                new VertxHttpProcessor$preinitializeRouter1141331088(),
                new VertxHttpProcessor$initializeRouter938601780(),
                new VertxHttpProcessor$finalizeRouter2040953008(),
                new VertxHttpProcessor$openSocket189362710() };
        try {
            for (StartupTask step : steps) {
                step.deploy(context);
            }
        } catch (RuntimeException e) {
            context.close();
            throw new IllegalStateException("Start failed in step " + context.getCurrentBuildStepName() + ": " + e, e);
        }
    }
}
