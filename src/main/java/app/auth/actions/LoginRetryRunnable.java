/*
 * Action that re-sends its device token through the handler, but only when the state object it was
 * given has an Authenticated status.
 */
package app.auth.actions;

import com.privovik.squire.data.auth.AuthorizationFeature.AuthorizationFeatureHandler;
import com.privovik.squire.data.auth.AuthorizationFeature.AuthorizationFeatureState;

import io.reactivex.functions.Action;

public final class LoginRetryRunnable implements Action {
    /**
     * The check reads the state object passed in, not the handler's current state.
     */
    public final AuthorizationFeatureState state;
    public final AuthorizationFeatureHandler handler;
    public final String token;

    public LoginRetryRunnable(AuthorizationFeatureState state, AuthorizationFeatureHandler handler, String token) {
        this.state = state;
        this.handler = handler;
        this.token = token;
    }

    @Override
    public final void run() {
        if (this.state.status instanceof AuthorizationFeatureState.Status.Authenticated) {
            this.handler.updateDeviceToken(this.token);
        }
    }
}
