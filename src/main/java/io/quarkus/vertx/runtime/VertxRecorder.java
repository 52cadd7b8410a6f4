package io.quarkus.vertx.runtime;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.vertx.core.Handler;
import io.vertx.core.Vertx;
import io.vertx.core.eventbus.EventBus;
import io.vertx.core.eventbus.Message;
import io.vertx.core.eventbus.MessageCodec;

import java.util.Map;
import java.util.function.Supplier;

/**
 * Sets up the event bus of the Vert.x instance.
 */
public class VertxRecorder {
    /**
     * Registers each consumer under its address and each codec as the default one for its
     * message type.
     */
    public void configureVertx(Supplier<Vertx> vertx, Map<String, Handler<Message<Object>>> messageConsumers,
            LaunchMode launchMode, ShutdownContext shutdownContext, Map<Class<Object>, MessageCodec<Object, ?>> codecByClass) {
        final EventBus eventBus = vertx.get().eventBus();
        codecByClass.forEach(eventBus::registerDefaultCodec);
        messageConsumers.forEach(eventBus::consumer);
    }

    public Vertx forceStart(Supplier<Vertx> vertx) {
        return vertx.get();
    }
}
