/*
 * Starts one Vert.x instance and an HTTP server on a free loopback port before any test runs, with
 * filters, a normal route, a blocking route and a body route registered through the recorder. Each
 * test then sends real HTTP requests and checks the response. The tests share the static vertx and
 * port set in start, and send depends on that port.
 */
package io.quarkus.vertx.http.runtime;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.vertx.core.Context;
import io.vertx.core.Vertx;
import io.vertx.ext.web.Router;
import io.vertx.ext.web.RoutingContext;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;
import java.util.Optional;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The routing rules of the recorder, on a router and server of the test's own.
 */
class VertxHttpRecorderTest {
    private static final HttpClient CLIENT = HttpClient.newHttpClient();
    private static Vertx vertx;
    private static int port;

    /**
     * Each filter appends its priority and a space to the "order" value, starting from an empty
     * string, then passes the request on. With priorities 300 and 199, the route sees "300 199 ".
     */
    private static Filters.SimpleFilter filter(int priority) {
        final Filters.SimpleFilter filter = new Filters.SimpleFilter();
        filter.setPriority(priority);
        filter.setHandler(context -> {
            context.put("order", context.get("order", "") + priority + " ");
            context.next();
        });
        return filter;
    }

    private static BasicRoute route(String path) {
        final BasicRoute route = new BasicRoute();
        route.setPath(path);
        return route;
    }

    @BeforeAll
    static void start() throws Exception {
        vertx = Vertx.vertx();
        final VertxHttpRecorder recorder = new VertxHttpRecorder(null, null,
                new RuntimeValue<>(new HttpConfiguration("127.0.0.1", 0, 16)), null);
        final RuntimeValue<Router> router = recorder.initializeRouter(() -> vertx);
        recorder.addRoute(router, route("/order"), context -> context.end(context.get("order") + "route"), HandlerType.NORMAL);
        recorder.addRoute(router, route("/thread"),
                context -> context.end(Context.isOnWorkerThread() + " " + Context.isOnEventLoopThread()), HandlerType.BLOCKING);
        // This route is added straight on the router rather than through addRoute. Once the
        // recorder's body handler accepts the body, RoutingContext::end replies with an empty 200.
        router.getValue().post("/body").handler(recorder.createBodyHandler()).handler(RoutingContext::end);
        // The same handler instance goes to finalizeRouter and becomes the server's request
        // handler, so every request enters through it.
        final GracefulShutdownFilter root = recorder.createGracefulShutdownHandler();
        recorder.finalizeRouter(null, null, List.of(filter(199), filter(300)), List.of(), () -> vertx, null,
                Optional.empty(), router, null, null, null, "/", "/q/", LaunchMode.NORMAL, false, null, root,
                new ShutdownConfig(Optional.empty()), null);
        // Listening on port 0 lets the OS pick a free port. get() blocks until the bind completes,
        // so actualPort is known before any test sends.
        port = vertx.createHttpServer().requestHandler(root).listen(0).toCompletionStage().toCompletableFuture().get()
                .actualPort();
    }

    @AfterAll
    static void stop() {
        // Closing the Vert.x instance also closes the HTTP server it created.
        vertx.close();
    }

    private static HttpResponse<String> send(String path, HttpRequest.BodyPublisher body) throws Exception {
        // A null body means a GET with no body, and anything else is sent as a POST.
        return CLIENT.send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port + path))
                .method(body == null ? "GET" : "POST", body == null ? HttpRequest.BodyPublishers.noBody() : body).build(),
                HttpResponse.BodyHandlers.ofString());
    }

    @Test
    void filtersRunBeforeRoutesHigherPriorityFirst() throws Exception {
        // 300 appends "300 ", 199 appends "199 ", and the route appends "route".
        assertEquals("300 199 route", send("/order", null).body());
    }

    @Test
    void blockingRouteRunsOnWorkerThread() throws Exception {
        // The first word is isOnWorkerThread and the second is isOnEventLoopThread.
        assertEquals("true false", send("/thread", null).body());
    }

    @Test
    void bodyOverLimitIsRefused() throws Exception {
        // A 16-character body passes, while one more character is refused with 413 Payload Too
        // Large.
        assertEquals(200, send("/body", HttpRequest.BodyPublishers.ofString("0123456789abcdef")).statusCode());
        assertEquals(413, send("/body", HttpRequest.BodyPublishers.ofString("0123456789abcdefg")).statusCode());
    }
}
