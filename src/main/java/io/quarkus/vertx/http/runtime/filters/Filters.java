package io.quarkus.vertx.http.runtime.filters;

import io.vertx.core.Handler;
import io.vertx.ext.web.RoutingContext;

/**
 * The filters of the HTTP routers.
 */
public class Filters {
    /**
     * A handler that runs ahead of every route of the main router; the higher its priority, the
     * earlier it runs.
     */
    public static class SimpleFilter {
        private Handler<RoutingContext> handler;
        private int priority;
        private boolean failureHandler;

        public Handler<RoutingContext> getHandler() {
            return handler;
        }

        public void setHandler(Handler<RoutingContext> handler) {
            this.handler = handler;
        }

        public int getPriority() {
            return priority;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public boolean isFailureHandler() {
            return failureHandler;
        }

        public void setFailureHandler(boolean failureHandler) {
            this.failureHandler = failureHandler;
        }
    }
}
