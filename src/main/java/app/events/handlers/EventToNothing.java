/*
 * Accepts any non-null set-photo event and returns null for it, so every event maps to no result;
 * a null event throws NullPointerException.
 */
package app.events.handlers;

import app.signup.setphoto.SignupSetPhotoContract;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class EventToNothing implements Function1 {
    public static final EventToNothing INSTANCE = new EventToNothing();

    @Override
    public Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((SignupSetPhotoContract.Event2) o, "event");
        return null;
    }
}
