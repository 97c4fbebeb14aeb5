package app.auth;

import com.jakewharton.rxrelay2.PublishRelay;

/**
 * A single relay of Boolean events, created with the holder and never reassigned.
 */
public final class BooleanSignalHolder {
    public final PublishRelay<Boolean> signal = PublishRelay.create();

    private boolean handled;

    /** Whether the root has handled the last signal. */
    public boolean isHandled() {
        return handled;
    }

    public void setHandled() {
        handled = true;
    }

    /** A customer signed in again: a dead token of his is signed out as the last one was. */
    public void clearHandled() {
        handled = false;
    }
}
