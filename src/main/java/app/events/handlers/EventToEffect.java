package app.events.handlers;

import app.signup.setphoto.SignupSetPhotoContract;
import app.signup.setphoto.feature.SetPhotoFeature;

import fw.l_2;

import gw.j_2;

/**
 * Wraps each set-photo contract event, unchanged, in a ViewEvent action so the feature can handle
 * it.
 */
public final class EventToEffect implements l_2 {
    public static final EventToEffect INSTANCE = new EventToEffect();

    @Override
    public Object invoke(Object o) {
        SignupSetPhotoContract.Event2 event2 = (SignupSetPhotoContract.Event2) o;
        j_2.e(event2, "event");
        return new SetPhotoFeature.Action.ViewEvent(event2);
    }
}
