package logging.handlers;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.Set;

/**
 * Applies optional filtering before delegating to another handler.
 * 
 * @property delegateHandler the handler to invoke when [condition] matches
 * @property condition predicate evaluated with the log level and throwable
 */
public final class ConditionalLogHandler implements LogHandler {
    public final LogHandler delegate;
    public final Function2<Integer, Throwable, Boolean> condition;

    /**
     * Wraps a delegate handler and only forwards logs when [condition] returns true.
     */
    public ConditionalLogHandler(LogHandler delegateHandler, Function2<? super Integer,? super Throwable,Boolean> condition) {
        Intrinsics.checkNotNullParameter(delegateHandler, "delegateHandler");
        Intrinsics.checkNotNullParameter(condition, "condition");
        this.delegate = delegateHandler;
        // The unchecked cast only narrows the wildcards: a predicate on supertypes of Integer and
        // Throwable accepts these arguments too.
        this.condition = (Function2<Integer, Throwable, Boolean>) condition;
    }

    @Override
    public void handle(int level, String message, Throwable throwable, Map<String, ? > data, Set<String> tags, Long timestamp) {
        Intrinsics.checkNotNullParameter(tags, "tags");
        // Only level and throwable reach the predicate; message, data and tags play no part. When
        // it returns false, the record is dropped with no other effect.
        if (condition.invoke(level, throwable)) delegate.handle(level, message, throwable, data, tags, timestamp);
    }
}
