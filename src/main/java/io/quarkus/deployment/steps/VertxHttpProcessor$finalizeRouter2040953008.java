/*
 * Finishes the main HTTP router. It stores a graceful shutdown handler, mounts the framework
 * router from proxykey109 under "/q/" on the main router from proxykey66, and builds two
 * prioritised handler filters. It then calls finalizeRouter with these, the Vert.x supplier, the
 * mutiny router, a bean container, a route consumer, the executor and the live-reload and shutdown
 * configs. Values come from proxykey33, 41, 55, 58, 66, 68, 99, 107 and 109, so every task that
 * stores them must run before this one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Generated startup tasks for finishing the setup of the Vert.x HTTP router
 */
public class VertxHttpProcessor$finalizeRouter2040953008 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(final StartupContext context, final java.lang.Object[] parameters) {
        // put together the recorder instance
        final VertxHttpRecorder targetInstance = new VertxHttpRecorder(Config.HttpBuildTimeConfig, Config.ManagementInterfaceBuildTimeConfig, new RuntimeValue(Config.HttpConfiguration), new RuntimeValue(Config.ManagementInterfaceConfiguration));
        // The handler is put into the context here and read back below as a
        // GracefulShutdownFilter, so that cast requires createGracefulShutdownHandler to return
        // that type.
        context.putValue("proxykey111", targetInstance.createGracefulShutdownHandler());
        // put together the recorder call parameters
        final RuntimeValue<io.vertx.ext.web.Router> mainRouterToMount = (RuntimeValue<io.vertx.ext.web.Router>) context.getValue("proxykey66");
        // Both routers are read again below from the same keys as httpRouter and frameworkRouter
        // for finalizeRouter.
        final RuntimeValue<io.vertx.ext.web.Router> frameworkRouterToMount = (RuntimeValue<io.vertx.ext.web.Router>) context.getValue("proxykey109");
        // now call the target method
        targetInstance.mountFrameworkRouter(mainRouterToMount, frameworkRouterToMount, "/q/");
        // The capacity of 2 matches the two filters added below. Each filter also carries its own
        // priority, 199 and 300, alongside its list position.
        final List filters = new ArrayList(2);
        final Filters.SimpleFilter firstFilter = new Filters.SimpleFilter();
        firstFilter.setFailureHandler(false);
        firstFilter.setHandler((Handler<io.vertx.ext.web.RoutingContext>) context.getValue("proxykey33"));
        // finalizeRouter receives this filter's priority of 199 together with the handler read
        // from proxykey33, and the next filter's priority of 300 with the handler from proxykey41.
        firstFilter.setPriority(199);
        filters.add(firstFilter);
        final Filters.SimpleFilter secondFilter = new Filters.SimpleFilter();
        secondFilter.setFailureHandler(false);
        secondFilter.setHandler((Handler<io.vertx.ext.web.RoutingContext>) context.getValue("proxykey41"));
        secondFilter.setPriority(300);
        filters.add(secondFilter);
        // otherFilters and emptyOptional stay empty, and finalizeRouter also receives two nulls
        // and false as fixed arguments.
        final List otherFilters = new ArrayList();
        final LiveReloadConfig liveReloadConfig = Config.LiveReloadConfig;
        final Optional emptyOptional = Optional.empty();
        final GracefulShutdownFilter gracefulShutdownFilter = (GracefulShutdownFilter) context.getValue("proxykey111");
        final ShutdownConfig shutdownConfig = Config.ShutdownConfig;
        final BeanContainer beanContainer = (BeanContainer) context.getValue("proxykey99");
        final Consumer routeConsumer = (Consumer) context.getValue("proxykey107");
        final Supplier vertxSupplier = (Supplier) context.getValue("proxykey58");
        final RuntimeValue<io.vertx.ext.web.Router> httpRouter = (RuntimeValue<io.vertx.ext.web.Router>) context.getValue("proxykey66");
        final RuntimeValue<io.vertx.ext.web.Router> mutinyRouter = (RuntimeValue<io.vertx.ext.web.Router>) context.getValue("proxykey68");
        final RuntimeValue<io.vertx.ext.web.Router> frameworkRouter = (RuntimeValue<io.vertx.ext.web.Router>) context.getValue("proxykey109");
        final LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        // The framework path "/q/" passed beside rootPath is the same literal used for the mount
        // above.
        final java.lang.String rootPath = "/";
        // Here the value under proxykey55 only has to be an Executor, a wider type than the
        // ExecutorService cast in VertxCoreProcessor build.
        final Executor executor = (Executor) context.getValue("proxykey55");
        targetInstance.finalizeRouter(beanContainer, routeConsumer, filters, otherFilters, vertxSupplier, liveReloadConfig, emptyOptional, httpRouter, mutinyRouter, frameworkRouter, null, rootPath, "/q/", launchMode, false, null, gracefulShutdownFilter, shutdownConfig, executor);
    }

    public java.lang.Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
