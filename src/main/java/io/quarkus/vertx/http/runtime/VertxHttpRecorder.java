package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.vertx.core.AbstractVerticle;
import io.vertx.core.DeploymentOptions;
import io.vertx.core.Handler;
import io.vertx.core.Promise;
import io.vertx.core.Vertx;
import io.vertx.core.http.HttpServerRequest;
import io.vertx.ext.web.Route;
import io.vertx.ext.web.Router;
import io.vertx.ext.web.RoutingContext;
import io.vertx.ext.web.handler.BodyHandler;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Builds the HTTP routers and starts the HTTP servers.
 */
public class VertxHttpRecorder {
    // Each step makes its own recorder, so what finalizeRouter makes for startServer is kept here.
    // finalizeRouter is given no shutdown context, so startServer registers the graceful shutdown.
    private static volatile Handler<HttpServerRequest> rootHandler;
    private static volatile Runnable gracefulShutdown;

    private final RuntimeValue<HttpConfiguration> httpConfiguration;

    public VertxHttpRecorder(HttpBuildTimeConfig httpBuildTimeConfig,
            ManagementInterfaceBuildTimeConfig managementBuildTimeConfig,
            RuntimeValue<HttpConfiguration> httpConfiguration,
            RuntimeValue<ManagementInterfaceConfiguration> managementConfiguration) {
        this.httpConfiguration = httpConfiguration;
    }

    public Handler<RoutingContext> createBodyHandler() {
        return BodyHandler.create().setBodyLimit(httpConfiguration.getValue().bodyLimit);
    }

    public GracefulShutdownFilter createGracefulShutdownHandler() {
        return new GracefulShutdownFilter();
    }

    public RuntimeValue<Router> initializeRouter(Supplier<Vertx> vertx) {
        return new RuntimeValue<>(Router.router(vertx.get()));
    }

    public RuntimeValue<io.vertx.mutiny.ext.web.Router> createMutinyRouter(RuntimeValue<Router> router) {
        return new RuntimeValue<>(io.vertx.mutiny.ext.web.Router.newInstance(router.getValue()));
    }

    /**
     * Mounts the framework router under the given path of the main router, which ends with a
     * slash.
     */
    public void mountFrameworkRouter(RuntimeValue<Router> mainRouter, RuntimeValue<Router> frameworkRouter, String path) {
        mainRouter.getValue().route(path + "*").subRouter(frameworkRouter.getValue());
    }

    public void addRoute(RuntimeValue<Router> router, BasicRoute route, Handler<RoutingContext> handler,
            HandlerType type) {
        final Route added = route.apply(router.getValue());
        if (type == HandlerType.BLOCKING) {
            added.blockingHandler(handler, false);
        } else {
            added.handler(handler);
        }
    }

    /**
     * Puts the filters ahead of every route of the main router, the higher priority first, and
     * the graceful shutdown filter in front of that router.
     */
    public void finalizeRouter(BeanContainer beanContainer, Consumer<Route> routeConsumer,
            List<Filters.SimpleFilter> filters, List<Filters.SimpleFilter> managementFilters,
            Supplier<Vertx> vertx, LiveReloadConfig liveReloadConfig, Optional<RuntimeValue<Router>> mainRouter,
            RuntimeValue<Router> httpRouter, RuntimeValue<?> mutinyRouter, RuntimeValue<Router> frameworkRouter,
            RuntimeValue<Router> managementRouter, String rootPath, String nonRootPath, LaunchMode launchMode,
            boolean requireBodyHandler, Handler<RoutingContext> bodyHandler,
            GracefulShutdownFilter gracefulShutdownFilter, ShutdownConfig shutdownConfig, Executor executor) {
        final Router router = httpRouter.getValue();
        for (Filters.SimpleFilter filter : filters) {
            final Route route = router.route().order(-filter.getPriority());
            if (filter.isFailureHandler()) {
                route.failureHandler(filter.getHandler());
            } else {
                route.handler(filter.getHandler());
            }
        }
        gracefulShutdownFilter.next(router);
        rootHandler = gracefulShutdownFilter;
        gracefulShutdown = shutdownConfig.timeout.<Runnable> map(timeout -> () -> {
            try {
                gracefulShutdownFilter.shutdown(timeout);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }).orElse(null);
    }

    /**
     * Deploys one HTTP server for each event loop, on the configured host and port, and waits
     * until they listen.
     */
    public void startServer(Supplier<Vertx> vertx, ShutdownContext shutdownContext, LaunchMode launchMode,
            boolean startVirtual, boolean startSocket, Supplier<Integer> eventLoopThreads,
            List<String> websocketSubProtocols, boolean auxiliaryApplication, boolean disableWebsockets) {
        final HttpConfiguration config = httpConfiguration.getValue();
        final Handler<HttpServerRequest> handler = rootHandler;
        vertx.get().deployVerticle(() -> new AbstractVerticle() {
            @Override
            public void start(Promise<Void> started) {
                getVertx().createHttpServer().requestHandler(handler).listen(config.port, config.host)
                        .<Void> mapEmpty().onComplete(started);
            }
        }, new DeploymentOptions().setInstances(eventLoopThreads.get())).toCompletionStage().toCompletableFuture().join();
        // Registered last so that it runs first: the requests in flight end before Vert.x closes
        // the servers.
        if (gracefulShutdown != null) {
            shutdownContext.addShutdownTask(gracefulShutdown);
        }
        System.out.println("Listening on http://" + config.host + ":" + config.port);
    }
}
