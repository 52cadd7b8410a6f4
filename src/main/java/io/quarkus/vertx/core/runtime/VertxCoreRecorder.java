package io.quarkus.vertx.core.runtime;

import io.netty.channel.EventLoopGroup;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.vertx.core.Vertx;
import io.vertx.core.VertxOptions;
import io.vertx.core.impl.VertxBuilder;
import io.vertx.core.impl.VertxInternal;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Makes the one Vert.x instance of the service.
 */
public class VertxCoreRecorder {
    private Vertx vertx;
    private Supplier<Vertx> vertxSupplier;

    /**
     * Returns a supplier that creates the Vert.x instance on its first call, with the worker pool
     * given here, and registers the shutdown task that closes it.
     */
    public Supplier<Vertx> configureVertx(VertxConfiguration config, LaunchMode launchMode,
            ShutdownContext shutdownContext, List<Consumer<VertxOptions>> customizers, ExecutorService executorService) {
        vertxSupplier = () -> {
            synchronized (this) {
                if (vertx == null) {
                    final VertxOptions options = new VertxOptions().setEventLoopPoolSize(calculateEventLoopThreads(config).get());
                    customizers.forEach(customizer -> customizer.accept(options));
                    vertx = new VertxBuilder(options)
                            .executorServiceFactory((threadFactory, concurrency, maxConcurrency) -> executorService)
                            .init().vertx();
                }
                return vertx;
            }
        };
        shutdownContext.addShutdownTask(() -> {
            synchronized (this) {
                if (vertx != null) {
                    vertx.close().toCompletionStage().toCompletableFuture().join();
                }
            }
        });
        return vertxSupplier;
    }

    public Supplier<EventLoopGroup> mainSupplier() {
        return () -> ((VertxInternal) vertxSupplier.get()).getEventLoopGroup();
    }

    public Supplier<EventLoopGroup> bossSupplier() {
        return () -> ((VertxInternal) vertxSupplier.get()).getAcceptorEventLoopGroup();
    }

    public Supplier<Integer> calculateEventLoopThreads(VertxConfiguration config) {
        return () -> config.eventLoopsPoolSize.orElse(2 * Runtime.getRuntime().availableProcessors());
    }
}
