/*
 * Singleton function that maps an activation event to a password-store wish. Only the Activate
 * event is handled: its flag is carried over into a Wish.Activate.
 */
package app.locationsearch.mapping;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import account.events.ActivationEvent;

import app.settings.password.PasswordStore;

import kotlin.NoWhenBranchMatchedException;

public final class LocationSearchEventMapper implements Function1<ActivationEvent, PasswordStore.Wish> {
    public static final LocationSearchEventMapper INSTANCE;

    static {
        LocationSearchEventMapper var0 = new LocationSearchEventMapper();
        INSTANCE = var0;
    }

    public PasswordStore.Wish invoke(ActivationEvent event) {
        // A null event fails here with an exception naming the parameter.
        Intrinsics.checkNotNullParameter(event, "event");
        if (event instanceof ActivationEvent.Activate) {
            return (PasswordStore.Wish)(new PasswordStore.Wish.Activate(((ActivationEvent.Activate)event).getActivate()));
        } else {
            // Any ActivationEvent subtype other than Activate throws here instead of producing a
            // wish.
            throw new NoWhenBranchMatchedException();
        }
    }
}
