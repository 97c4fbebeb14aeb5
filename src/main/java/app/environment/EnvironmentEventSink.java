/*
 * Singleton function that takes a TormeMexInput event, throws on a null or non-TormeMexInput
 * argument, and otherwise returns null.
 */
package app.environment;

import app.tormemex.TormeMexInput;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class EnvironmentEventSink implements Function1 {

  public static final EnvironmentEventSink INSTANCE = new EnvironmentEventSink();

  @Override
  public Object invoke(Object obj) {
    Intrinsics.checkNotNullParameter((TormeMexInput) obj, "event");
    return null;
  }
}
