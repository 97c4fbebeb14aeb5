package app.events.handlers;

import store.FeatureStore;

import fw.l_2;

import gw.j_2;

/**
 * Accepts a feature store news value and always returns null, producing nothing.
 */
public final class NewsSink implements l_2 {
    public static final NewsSink INSTANCE = new NewsSink();

    @Override
    public Object invoke(Object o) {
        j_2.e((FeatureStore.News) o, "news");
        return null;
    }
}
