/*
 * Turns each unauthorized callback into a true value pushed to the provider's 401 notifier signal.
 */
package app.auth;

import auth.Auth401Listener;
import com.privovik.squire.data.network.di.providers.Auth401ListenerProvider;

/**
 * Auth401Listener implementation that forwards 401 events to the provider's EventRelay.
 */
public final class Auth401ListenerAdapter implements Auth401Listener {
    public final Auth401ListenerProvider authProvider;

    public Auth401ListenerAdapter(Auth401ListenerProvider authProvider) {
        this.authProvider = authProvider;
    }

    @Override
    public void onUnauthorized() {
        // The notifier is read from the provider on every call, and each 401 pushes its own value.
        authProvider.auth401Notifier.signal.accept(true);
    }
}
