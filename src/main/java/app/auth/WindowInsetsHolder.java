package app.auth;

import relay.EventRelay;

/**
 * The insets relay is created with the holder and never reassigned.
 */
public final class WindowInsetsHolder {
    public final EventRelay<androidx.core.view.f_2> insets = new EventRelay<>();
}
