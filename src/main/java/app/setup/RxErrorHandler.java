/*
 * RxJava error consumer whose behavior is chosen by the kind passed to its constructor; the three
 * shared instances use kinds 0, 1 and 2. Kind 0 unwraps an UndeliverableException and prefers the
 * first RetrofitException inside a CompositeException. It forwards the original throwable to the
 * current thread's uncaught-exception handler unless the resolved cause is a RetrofitException or
 * an InterruptedException. Other kinds pass the throwable to Timber.e.
 */
package app.setup;

import com.privovik.squire.data.network.error.RetrofitException;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.UndeliverableException;

/** A consumer for catching RxJava errors. */
public final class RxErrorHandler implements io.reactivex.functions.Consumer<Object> {
    public static final RxErrorHandler UNCAUGHT = new RxErrorHandler(0);
    public static final RxErrorHandler APPOINTMENTS_LOGGER = new RxErrorHandler(1);
    public static final RxErrorHandler MIGRATION_LOGGER = new RxErrorHandler(2);

    public final int kind;

    public RxErrorHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0: {
                Throwable throwable = (Throwable) obj;
                Intrinsics.checkNotNullParameter(throwable, "e");
                // getCause can return null; a null cause matches neither excluded type below and
                // is therefore forwarded.
                Throwable realCause = throwable instanceof UndeliverableException
                        ? throwable.getCause()
                        : throwable;
                // Prefer a network error hidden inside a composite one
                if (realCause instanceof CompositeException) {
                    Throwable retrofitCause = null;
                    // Only the first RetrofitException is taken; a composite of an IOException and
                    // a RetrofitException resolves to the RetrofitException and is not forwarded.
                    for (Throwable candidate : ((CompositeException) realCause).getExceptions()) {
                        if (candidate instanceof RetrofitException) {
                            retrofitCause = candidate;
                            break;
                        }
                    }
                    if (retrofitCause != null) {
                        realCause = retrofitCause;
                    }
                }
                if (!(realCause instanceof RetrofitException) && !(realCause instanceof InterruptedException)) {
                    Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
                    if (handler != null) {
                        // The original, still-wrapped throwable is forwarded rather than the
                        // resolved cause; nothing happens if the thread has no handler.
                        handler.uncaughtException(Thread.currentThread(), throwable);
                    }
                }
                break;
            }
            case 1: {
                Throwable throwable = (Throwable) obj;
                timber.log.Timber.e(throwable);
                break;
            }
            // Kind 2 and any other value land here and behave exactly like kind 1.
            default: {
                Throwable throwable = (Throwable) obj;
                timber.log.Timber.e(throwable);
                break;
            }
        }
    }
}
