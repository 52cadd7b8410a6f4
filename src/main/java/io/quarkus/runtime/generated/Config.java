package io.quarkus.runtime.generated;

import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.ManagementInterfaceBuildTimeConfig;
import io.quarkus.vertx.http.runtime.ManagementInterfaceConfiguration;

import java.time.Duration;
import java.util.Optional;

/**
 * The settings the start-up steps read, filled once from Java system properties (-Dkey=value),
 * with defaults for those that are not set.
 */
public class Config {
    public static final ThreadPoolConfig ThreadPoolConfig = new ThreadPoolConfig(
            Integer.getInteger("thread-pool.core-threads", 1), Integer.getInteger("thread-pool.max-threads", 200));
    public static final VertxConfiguration VertxConfiguration = new VertxConfiguration(
            Optional.ofNullable(Integer.getInteger("vertx.event-loops")));
    public static final HttpBuildTimeConfig HttpBuildTimeConfig = new HttpBuildTimeConfig();
    public static final ManagementInterfaceBuildTimeConfig ManagementInterfaceBuildTimeConfig = new ManagementInterfaceBuildTimeConfig();
    public static final HttpConfiguration HttpConfiguration = new HttpConfiguration(System.getProperty("http.host", "0.0.0.0"),
            Integer.getInteger("http.port", 8080), Long.getLong("http.body-limit", 10 * 1024 * 1024));
    public static final ManagementInterfaceConfiguration ManagementInterfaceConfiguration = new ManagementInterfaceConfiguration();
    public static final LiveReloadConfig LiveReloadConfig = new LiveReloadConfig();
    public static final ShutdownConfig ShutdownConfig = new ShutdownConfig(
            Optional.ofNullable(Long.getLong("shutdown.timeout")).map(Duration::ofSeconds));
}
