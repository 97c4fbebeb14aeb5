/*
 * Implements every f_2 method as a no-op that stores and sends nothing, and Telemetry starts with
 * an instance of it as its handler. The only work done is Kotlin's checkNotNullParameter, which
 * throws when the named argument is null. Because each method checks a different set of arguments,
 * which arguments may be null differs per method.
 */
package app.analytics2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import app.analytics2.f_2;
import app.analytics2.h_2;

public final class NoOpTelemetryHandler implements f_2 {
    /**
     * activity may be null, but name and attributes may not.
     */
    @Override
    public void b(Object activity, String name, Map<String, ? extends Object> attributes) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(attributes, "attributes");
    }

    @Override
    public void n(Object key, Map<String, ? extends Object> attributes) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(attributes, "attributes");
    }

    /**
     * Only key is checked, so statusCode, bytesRead, kind and attributes may be null.
     */
    @Override
    public void g(String key, Integer statusCode, Long bytesRead, h_2 kind, Map<String, ? extends Object> attributes) {
        Intrinsics.checkNotNullParameter(key, "key");
    }

    /**
     * Checks nothing, so every argument, including a null id, is accepted.
     */
    @Override
    public void h(InteractionType eventType, String id, Map<String, ? extends Object> attributes) {
        // no-op
    }

    @Override
    public void l(InteractionType eventType, String name, Map<String, ? extends Object> attributes) {
        Intrinsics.checkNotNullParameter(name, "name");
    }

    @Override
    public void o(InteractionType eventType, String name, Map<String, ? extends Object> attributes) {
        Intrinsics.checkNotNullParameter(name, "name");
    }

    @Override
    public void f(String message, EventSource source, Throwable throwable, Map<String, ? extends Object> attributes) {
        // no-op
    }

    /**
     * key, throwable and attributes must be non-null, while statusCode, message and errorType go
     * unchecked.
     */
    @Override
    public void p(String key, Integer statusCode, String message, EventSource errorType, Throwable throwable, Map<String, ? extends Object> attributes) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        Intrinsics.checkNotNullParameter(attributes, "attributes");
    }

    /**
     * All four arguments must be non-null.
     */
    @Override
    public void a(String key, String method, String url, Map<String, ? extends Object> attributes) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(method, "method");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(attributes, "attributes");
    }
}
