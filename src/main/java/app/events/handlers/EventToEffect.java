/*
 * Wraps each set-photo view event in SetPhotoFeature.Action.ViewEvent so the feature receives UI
 * events as actions; a null event throws.
 */
package app.events.handlers;

import app.signup.setphoto.SignupSetPhotoContract;
import app.signup.setphoto.feature.SetPhotoFeature;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class EventToEffect implements Function1 {
    public static final EventToEffect INSTANCE = new EventToEffect();

    @Override
    public Object invoke(Object o) {
        SignupSetPhotoContract.Event2 event2 = (SignupSetPhotoContract.Event2) o;
        Intrinsics.checkNotNullParameter(event2, "event");
        return new SetPhotoFeature.Action.ViewEvent(event2);
    }
}
