package app.auth;

import relay.EventRelay;

/**
 * A single relay of Boolean events, created with the holder and never reassigned.
 */
public final class BooleanSignalHolder {
    public final EventRelay<Boolean> signal = new EventRelay<>();
}
