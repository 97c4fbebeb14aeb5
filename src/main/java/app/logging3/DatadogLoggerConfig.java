/*
 * Creates two Datadog loggers. The logger field, built by createDefaultLogger, sends logs to
 * Datadog with RUM bundling but without Logcat output, network info or trace bundling.
 * DATADOG_LOGGER wraps a LogcatLogHandler in a ConditionalLogHandler paired with LevelFilter.
 */
package app.logging3;

import com.datadog.android.log.Logger;

import logging.handlers.ConditionalLogHandler;
import com.datadog.android.log.internal.logger.LogcatLogHandler;

import kotlin.jvm.internal.Intrinsics;

/**
 * Configuration for the Datadog SDK Logger.
 */
public final class DatadogLoggerConfig {
  /**
   * The static initializer runs createDefaultLogger once at class load. The field is not final, so
   * it can be replaced later.
   */
  public static Logger logger = createDefaultLogger();
  public static final Logger DATADOG_LOGGER = new Logger(
          new ConditionalLogHandler(new LogcatLogHandler("Datadog", false), LevelFilter.INSTANCE));

  public static final Logger createDefaultLogger() {
    Logger.Builder builder = new Logger.Builder();
    Intrinsics.checkNotNullExpressionValue(Boolean.FALSE, "LOGCAT_ENABLED");
    builder.setLogcatLogsEnabled(false);

    builder.setServiceName("DD_LOG");

    builder.setLoggerName("sdkLogger");
    builder.setNetworkInfoEnabled(false);
    builder.setBundleWithTraceEnabled(false);

    builder.setDatadogLogsEnabled(true);
    builder.setBundleWithRumEnabled(true);
    return builder.build();
  }
}
