/*
 * Shared stateless Cancellable whose cancel does nothing, for emitters with nothing to release.
 */
package app.auth.actions;

import io.reactivex.functions.Cancellable;

public final class NoOpCancellable implements Cancellable {
    public static final NoOpCancellable INSTANCE = new NoOpCancellable();

    @Override
    public final void cancel() {
    }
}
