/*
 * Observable body for logout. It clears the stored token, the reservation code and profile state
 * preferences, the cached customer both on disk and in its observable holder, and the session
 * data. It then emits one StatusChanged effect carrying LoggedOut and completes.
 */
package app.auth.actions;

import android.content.SharedPreferences;

import app.callbacks2.CustomerCache;

import com.privovik.squire.data.auth.AuthorizationFeature.AuthorizationAction;
import com.privovik.squire.data.auth.AuthorizationFeature.AuthorizationEffect;
import com.privovik.squire.data.auth.AuthorizationFeature.AuthorizationFeatureHandler;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class LogoutAction implements ObservableOnSubscribe {
    public final AuthorizationFeatureHandler handler;

    public LogoutAction(AuthorizationFeatureHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        AuthorizationFeatureHandler handler = this.handler;
        emitter.setCancellable(NoOpCancellable.INSTANCE);
        handler.tokenStore.clearToken();
        // Removes the same two keys that SaveReservationAction and CompleteProfileAction write, so
        // the StateEmitter start-up check later finds no stored reservation.
        handler.preferences.edit().remove("reservationCode").remove("profileState").apply();
        CustomerCache customerCache = handler.customerRepository.customerCache;
        SharedPreferences.Editor editor = customerCache.preferences.edit();
        editor.remove("SHARED_PREFS_CUSTOMER_CACHE");
        editor.apply();
        customerCache.customerState.setValue(null);
        handler.sessionData.clear();
        emitter.onNext(new AuthorizationEffect.StatusChanged(AuthorizationAction.LoggedOut.INSTANCE));
        emitter.onComplete();
    }
}
