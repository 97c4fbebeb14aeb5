/*
 * Singleton function that requires non-null FeatureStore news and returns null, dropping every
 * item.
 */
package app.events.handlers;

import store.FeatureStore;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class NewsSink implements Function1 {
    public static final NewsSink INSTANCE = new NewsSink();

    @Override
    public Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((FeatureStore.News) o, "news");
        return null;
    }
}
