package app.logging3;

import com.datadog.android.log.Logger;

import logging.handlers.b_2;
import logging.handlers.e_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Configuration for the Datadog SDK Logger.
 */
public final class DatadogLoggerConfig {
  /**
   * Not final, so it can be replaced after class load.
   */
  public static Logger logger = createDefaultLogger();
  /**
   * Filtered by the shared LevelFilter, so levels below its threshold are dropped.
   */
  public static final Logger DATADOG_LOGGER = new Logger(
          new b_2(new e_2("Datadog", false), LevelFilter.INSTANCE));

  public static final Logger createDefaultLogger() {
    Logger.a_3 builder = new Logger.a_3();
    Intrinsics.checkNotNullExpressionValue(Boolean.FALSE, "LOGCAT_ENABLED");
    builder.c = false;

    builder.a = "DD_LOG";

    builder.g = "sdkLogger";
    builder.f = false;
    builder.e = false;

    builder.d = true;
    builder.i = true;
    return builder.a();
  }
}
