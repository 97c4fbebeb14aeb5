/*
 * Singleton function that takes a TormeMexFeature.News item. It throws on a null or non-News
 * argument and otherwise returns null, so each news item maps to nothing.
 */
package app.environment;

import com.privovik.squire.ribs.utility.choose_environment.feature.TormeMexFeature;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class EnvironmentNewsSink implements Function1 {

  public static final EnvironmentNewsSink INSTANCE = new EnvironmentNewsSink();

  @Override
  public Object invoke(Object obj) {
    Intrinsics.checkNotNullParameter((TormeMexFeature.News) obj, "news");
    return null;
  }
}
