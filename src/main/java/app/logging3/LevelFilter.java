/*
 * Two-argument predicate that compares a numeric log level with the Datadog library verbosity and
 * returns a boxed Boolean. The throwable is ignored, and a non-Number level throws
 * ClassCastException.
 */
package app.logging3;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

/** Lets through levels at or above the configured threshold. */
public final class LevelFilter extends Lambda implements Function2 {
    public static final LevelFilter INSTANCE = new LevelFilter();

    public LevelFilter() {
        super(2);
    }

    @Override
    public Object invoke(Object level, Object throwable) {
        int intValue = ((Number) level).intValue();
        return intValue >= com.datadog.android.Datadog.getLibraryVerbosity();
    }
}
