package app.auth;

import com.jakewharton.rxrelay2.PublishRelay;

/**
 * A single relay of Boolean events, created with the holder and never reassigned.
 */
public final class BooleanSignalHolder {
    public final PublishRelay<Boolean> signal = PublishRelay.create();
}
