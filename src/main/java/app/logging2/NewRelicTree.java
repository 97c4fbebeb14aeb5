/*
 * Sends log calls to New Relic. Every priority except 2 and 3 becomes a breadcrumb. Priority-6
 * calls, and calls that carry a throwable, also record a handled exception through
 * recordException, which wraps any throwable that is not an Exception.
 */
package app.logging2;

import android.annotation.SuppressLint;

import com.fullstory.instrumentation.InstrumentInjector;
import com.privovik.common.logging.TimberException;
import com.newrelic.agent.android.NewRelic;

import kotlin.jvm.internal.Intrinsics;

import text.ConcatFormatter;

public final class NewRelicTree extends f50.a_2.b_2 {

    @Override
    public void h(int priority, String tag, String message, Throwable throwable) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (priority == 2 || priority == 3) {
            return;
        }
        // A null tag is replaced by "Tag", so a null tag and message "x" give the parts "Tag", ":
        // " and "x".
        final String breadcrumb = ConcatFormatter.concat(tag != null ? tag : "Tag", ": ", message);
        if (throwable == null && priority != 6) {
            NewRelic.recordBreadcrumb(breadcrumb);
        } else if (throwable == null && priority == 6) {
            NewRelic.recordBreadcrumb(breadcrumb);
            // With no throwable at priority 6, a TimberException carrying the breadcrumb text is
            // recorded in its place.
            this.recordException(new TimberException(breadcrumb));
        } else {
            NewRelic.recordBreadcrumb(breadcrumb);
            // Both null-throwable cases are handled above, so this check passes.
            Intrinsics.checkNotNull(throwable);
            this.recordException(throwable);
        }
    }

    @SuppressLint("LogNotTimber")
    public final void recordException(Throwable throwable) {
        if (throwable instanceof Exception) {
            NewRelic.recordHandledException((Exception) throwable);
        } else {
            InstrumentInjector.log_w("NewRelicTree", "Couldn't log a throwable as it's not an Exception: " + throwable);
            NewRelic.recordHandledException(new Exception(throwable));
        }
    }
}
