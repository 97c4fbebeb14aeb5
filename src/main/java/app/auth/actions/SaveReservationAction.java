/*
 * Observable body that records a KYC reservation. It persists the reservation code and the profile
 * state as JSON, then picks effects from the given authorization status. An authenticated state
 * whose customer has no id yields one Authorized effect built from the wish. An authenticated
 * state with a customer yields ReservationCodeSaved, then ProfileStateUpdated. Any other status
 * saves the wish's customer and emits StatusChanged carrying the wish.
 */
package app.auth.actions;

import android.content.SharedPreferences;

import com.privovik.squire.data.auth.AuthorizationFeature.AuthorizationAction;
import com.privovik.squire.data.auth.AuthorizationFeature.AuthorizationEffect;
import com.privovik.squire.data.auth.AuthorizationFeature.AuthorizationFeatureHandler;
import com.privovik.squire.data.auth.AuthorizationFeature.AuthorizationFeatureState;
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class SaveReservationAction implements ObservableOnSubscribe {
    public final AuthorizationFeatureHandler handler;
    public final AuthorizationAction.KycAction wish;
    public final AuthorizationFeatureState state;

    public SaveReservationAction(AuthorizationFeatureHandler handler, AuthorizationAction.KycAction wish, AuthorizationFeatureState state) {
        this.handler = handler;
        this.wish = wish;
        this.state = state;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        AuthorizationFeatureHandler handler = this.handler;
        AuthorizationAction.KycAction wish = this.wish;
        AuthorizationFeatureState state = this.state;
        emitter.setCancellable(NoOpCancellable.INSTANCE);
        // Two separate editors each call apply, so the code and the profile state are written as
        // two asynchronous commits.
        handler.preferences.edit().putString("reservationCode", wish.reservationCode).apply();
        SharedPreferences.Editor editor = handler.preferences.edit();
        Gson gson = handler.gson;
        ApptByConfirmationResponse.ProfileState profileState = wish.profileState;
        // serialization routed through New Relic's Gson instrumentation
        editor.putString("profileState",
                !(gson instanceof Gson) ? gson.toJson(profileState) : GsonInstrumentation.toJson(gson, profileState))
                .apply();
        // Example: an Authenticated status whose customer id is empty takes the first branch,
        // reusing that status's token with the wish's customer.
        AuthorizationFeatureState.Status status = state.status;
        if (status instanceof AuthorizationFeatureState.Status.Authenticated) {
            AuthorizationFeatureState.Status.Authenticated authenticated = (AuthorizationFeatureState.Status.Authenticated) status;
            if (authenticated.customer.getId().length() == 0) {
                emitter.onNext(new AuthorizationEffect.Authorized(authenticated.token, wish.customer,
                        wish.reservationCode, wish.profileState));
                emitter.onComplete();
                handler.customerRepository.saveCustomer(wish.customer);
            } else {
                // The two effects come in a fixed order, so subscribers see the code update before
                // the profile state update.
                emitter.onNext(new AuthorizationEffect.ReservationCodeSaved(wish.reservationCode));
                emitter.onNext(new AuthorizationEffect.ProfileStateUpdated(wish.profileState));
                emitter.onComplete();
            }
        } else {
            // In this branch the customer is saved and onCustomerUpdated runs before any effect is
            // emitted.
            handler.customerRepository.saveCustomer(wish.customer);
            handler.onCustomerUpdated(wish.customer);
            emitter.onNext(new AuthorizationEffect.StatusChanged(wish));
            emitter.onComplete();
        }
    }
}
