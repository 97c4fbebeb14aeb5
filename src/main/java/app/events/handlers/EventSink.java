package app.events.handlers;

import app.signup.setphoto.SignupPhotoRibBase;

import fw.l_2;

import gw.j_2;

/**
 * Accepts a signup photo event and always returns null, producing no result.
 */
public final class EventSink implements l_2 {
    public static final EventSink INSTANCE = new EventSink();

    @Override
    public Object invoke(Object o) {
        j_2.e((SignupPhotoRibBase) o, "event");
        return null;
    }
}
