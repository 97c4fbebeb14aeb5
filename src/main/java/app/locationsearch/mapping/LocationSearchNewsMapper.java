/*
 * Singleton function that maps a password-store event to a PasswordEvent, carrying the password
 * across. Only PasswordUpdated is handled.
 */
package app.locationsearch.mapping;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import account.events.PasswordEvent;

import app.settings.password.PasswordStore;

import kotlin.NoWhenBranchMatchedException;

public final class LocationSearchNewsMapper implements Function1<PasswordStore.Event2, PasswordEvent> {
    public static final LocationSearchNewsMapper INSTANCE;

    static {
        LocationSearchNewsMapper var0 = new LocationSearchNewsMapper();
        INSTANCE = var0;
    }

    public PasswordEvent invoke(PasswordStore.Event2 news) {
        // A null event is rejected at once with an exception naming the parameter.
        Intrinsics.checkNotNullParameter(news, "news");
        if (news instanceof PasswordStore.Event2.PasswordUpdated) {
            return (PasswordEvent)(new PasswordEvent.PasswordUpdated(((PasswordStore.Event2.PasswordUpdated)news).getPassword()));
        } else {
            // Any other Event2 subtype throws rather than being dropped, so a new subtype fails
            // loudly here.
            throw new NoWhenBranchMatchedException();
        }
    }
}
