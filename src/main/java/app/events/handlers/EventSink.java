/*
 * Singleton function that null-checks a SignupPhotoRibBase and always returns null, discarding the
 * value.
 */
package app.events.handlers;

import app.signup.setphoto.SignupPhotoRibBase;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class EventSink implements Function1 {
    public static final EventSink INSTANCE = new EventSink();

    @Override
    public Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((SignupPhotoRibBase) o, "event");
        return null;
    }
}
