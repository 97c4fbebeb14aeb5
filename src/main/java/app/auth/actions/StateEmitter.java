/*
 * Holds two Observable bodies selected by an integer variant. Variant 0 restores authorization at
 * start-up from the token store, the preferences and the cached customer; it emits exactly one
 * effect and never calls onComplete. Any other variant hands the emitter to a LastLocationCallback
 * and registers that callback with the fused location client on a looper. It then installs a
 * canceller that takes the registration down on disposal.
 */
package app.auth.actions;

import android.os.Looper;

import app.location.LocationCallbackCanceller;

import com.privovik.entities.Customer;
import com.privovik.squire.data.auth.AuthorizationFeature.AuthorizationAction;
import com.privovik.squire.data.auth.AuthorizationFeature.AuthorizationEffect;
import com.privovik.squire.data.auth.AuthorizationFeature.AuthorizationFeatureHandler;
import com.privovik.squire.data.location.GeoLocationProviderImpl;
import com.privovik.squire.data.location.LastLocationCallback;
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.common.api.internal.RegistrationMethods;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.location.zzba;
import com.google.android.gms.location.LocationRequest;

import timber.log.Timber;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import referral.CancelListener;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import sp.d_2;
import sp.e_2;
import kotlin.text.StringsKt;

public final class StateEmitter implements ObservableOnSubscribe {
    public final int variant;
    public final Object target;

    public StateEmitter(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // variant selects which subscription body this instance runs
        switch (this.variant) {
            case 0: {
                AuthorizationFeatureHandler handler = (AuthorizationFeatureHandler) this.target;
                emitter.setCancellable(CancelListener.INSTANCE);
                String token = handler.tokenStore.getToken();
                String reservationCode = handler.preferences.getString("reservationCode", null);
                // readProfileState can yield null, which matters only on the reservation-code
                // branch below.
                ApptByConfirmationResponse.ProfileState state = handler.readProfileState();
                Customer customer = handler.customerRepository.getCachedCustomer();
                // A missing cache becomes a blank Customer, so the id checks below need no null
                // test.
                if (customer == null) {
                    customer = new Customer();
                }
                // Priority order: a non-blank token with a non-blank customer id wins even when a
                // reservation code is also stored; a stored code comes next; anything else is
                // logged out. Example: a token is present but no customer is cached, so the id is
                // blank and control falls to the reservation check.
                if (token != null && !StringsKt.isBlank(token) && !StringsKt.isBlank(customer.getId())) {
                    emitter.onNext(new AuthorizationEffect.Authorized(token, customer,
                            reservationCode == null ? "" : reservationCode, state));
                } else if (reservationCode != null && !StringsKt.isBlank(reservationCode)) {
                    // A reservation code without a profile state cannot build a KycAction, so the
                    // user is logged out with a warning.
                    if (state == null) {
                        Timber.Forest.w("Potential KYC state does not have the Profile state, logging out");
                        emitter.onNext(new AuthorizationEffect.StatusChanged(AuthorizationAction.LoggedOut.INSTANCE));
                    } else {
                        emitter.onNext(new AuthorizationEffect.StatusChanged(
                                new AuthorizationAction.KycAction(reservationCode, customer, state)));
                    }
                } else {
                    emitter.onNext(new AuthorizationEffect.StatusChanged(AuthorizationAction.LoggedOut.INSTANCE));
                }
                return;
            }
            default: {
                GeoLocationProviderImpl provider = (GeoLocationProviderImpl) this.target;
                LastLocationCallback callback = new LastLocationCallback(emitter);
                FusedLocationProviderClient client = (FusedLocationProviderClient) provider.fusedLocationClient.getValue();
                LocationRequest locationRequest = provider.locationRequest;
                // The main looper is preferred. The fallback to the current thread's looper needs
                // Looper.prepare to have run on that thread, or checkState throws.
                Looper looper = Looper.getMainLooper();
                zzba request = new zzba(locationRequest, zzba.Q1, null, false, false, false, null, false, false, null,
                        Long.MAX_VALUE);
                if (looper == null) {
                    Preconditions.checkState(Looper.myLooper() != null,
                            "Can't create handler inside thread that has not called Looper.prepare()");
                    looper = Looper.myLooper();
                }
                // The holder binds the callback to the looper, so location results arrive on that
                // looper's thread.
                ListenerHolder holder = ListenerHolders.createListenerHolder(callback, looper,
                        LocationCallback.class.getSimpleName());
                e_2 unregisterCall = new e_2(client, holder);
                d_2 registerCall = new d_2(client, unregisterCall, callback, null, request, holder);
                // The register and unregister calls share one holder, which lets the client pair
                // the later unregistration with this registration.
                client.doRegisterEventListener(RegistrationMethods.builder().register(registerCall)
                        .unregister(unregisterCall).withHolder(holder).setMethodKey(2436).build());
                // Set last, after registration is requested; disposing the Observable runs
                // LocationCallbackCanceller with the provider and this callback.
                emitter.setCancellable(new LocationCallbackCanceller(provider, callback));
                return;
            }
        }
    }
}
