package app.logging3;

import ca.a_2;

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
  public static a_2 logger = createDefaultLogger();
  /**
   * Filtered by the shared LevelFilter, so levels below its threshold are dropped.
   */
  public static final a_2 DATADOG_LOGGER = new a_2(
          new b_2(new e_2("Datadog", false), LevelFilter.INSTANCE));

  public static final a_2 createDefaultLogger() {
    a_2.a_3 builder = new a_2.a_3();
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
