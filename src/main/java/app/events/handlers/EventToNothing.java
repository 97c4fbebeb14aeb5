package app.events.handlers;

import app.signup.setphoto.SignupSetPhotoContract;

import fw.l_2;

import gw.j_2;

/**
 * Accepts a set-photo contract event and always returns null, producing nothing.
 */
public final class EventToNothing implements l_2 {
    public static final EventToNothing INSTANCE = new EventToNothing();

    @Override
    public Object invoke(Object o) {
        j_2.e((SignupSetPhotoContract.Event2) o, "event");
        return null;
    }
}
