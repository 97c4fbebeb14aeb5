/*
 * Observable body that finishes a sign-in. It stores the token, settles which customer to use,
 * writes a COMPLETE profile state into preferences, then emits one Authorized effect and
 * completes. The customer comes from the constructor when it has an id, otherwise from the
 * repository cache, otherwise a blank Customer. The reservation code it emits is read back from
 * the same preferences that SaveReservationAction writes.
 */
package app.auth.actions;

import android.content.SharedPreferences;

import com.privovik.entities.Customer;
import com.privovik.squire.data.auth.AuthorizationFeature.AuthorizationEffect;
import com.privovik.squire.data.auth.AuthorizationFeature.AuthorizationFeatureHandler;
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import kotlin.collections.EmptyList;

public final class CompleteProfileAction implements ObservableOnSubscribe {
    public final AuthorizationFeatureHandler handler;
    public final String token;
    public final Customer tempUser;

    public CompleteProfileAction(AuthorizationFeatureHandler handler, String token, Customer tempUser) {
        this.handler = handler;
        this.token = token;
        this.tempUser = tempUser;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        AuthorizationFeatureHandler handler = this.handler;
        String token = this.token;
        Customer customer = this.tempUser;
        // Disposal has nothing to undo, because all the work runs synchronously inside subscribe.
        emitter.setCancellable(NoOpCancellable.INSTANCE);
        handler.tokenStore.saveToken(token);
        if (customer.getId().length() > 0) {
            handler.customerRepository.saveCustomer(customer);
        } else {
            customer = handler.customerRepository.getCachedCustomer();
            if (customer == null) {
                customer = new Customer();
            }
        }
        // Rechecked after the fallback: a cached customer with an id still triggers
        // onCustomerUpdated, while a freshly built blank Customer does not.
        if (customer.getId().length() > 0) {
            handler.onCustomerUpdated(customer);
        }
        ApptByConfirmationResponse.ProfileState state = new ApptByConfirmationResponse.ProfileState(
                ApptByConfirmationResponse.ProfileState.Code.COMPLETE, EmptyList.INSTANCE, null);
        SharedPreferences.Editor editor = handler.preferences.edit();
        Gson gson = handler.gson;
        // serialization routed through New Relic's Gson instrumentation
        editor.putString("profileState",
                !(gson instanceof Gson) ? gson.toJson(state) : GsonInstrumentation.toJson(gson, state)).apply();
        String storedCode = handler.preferences.getString("reservationCode", "");
        // Guards against a null from getString, so Authorized always receives a non-null code,
        // empty when none was saved.
        String reservationCode = storedCode != null ? storedCode : "";
        emitter.onNext(new AuthorizationEffect.Authorized(token, customer, reservationCode, state));
        emitter.onComplete();
    }
}
