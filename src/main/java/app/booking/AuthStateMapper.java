/*
 * Converts an authorization state into a booking wish that tells the booking feature whether the
 * user is authorized. INSTANCE is one shared mapper with no state. Only SignedInState yields true,
 * so KycState, logged-out and other states all yield false.
 */
package app.booking;

import kotlin.jvm.internal.Intrinsics;

import com.privovik.squire.data.auth.AuthorizationFeature;
import com.privovik.squire.ribs.booking_flow.booking.feature.BookingFeature;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AuthStateMapper extends Lambda implements Function1 {
    public static final AuthStateMapper INSTANCE = new AuthStateMapper();

    public AuthStateMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        AuthorizationFeature.AuthorizationFeatureState it = (AuthorizationFeature.AuthorizationFeatureState) o;
        // A null state fails here before any wish is built.
        Intrinsics.checkNotNullParameter(it, "it");
        return new BookingFeature.Wish.UpdateAuthorizeState(it.getState() instanceof AuthorizationFeature.AuthorizationFeatureState.AuthState.SignedInState);
    }
}
