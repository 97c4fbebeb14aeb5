package app.booking.recurring;

import fw.l_2;

import gw.j_2;

import lanmetec.LanmeTecContract;

/**
 * Accepts a recurring selection event and always returns null, producing nothing.
 */
public final class CloseEventSink implements l_2 {
    public static final CloseEventSink INSTANCE = new CloseEventSink();

    @Override
    public Object invoke(Object o) {
        j_2.e((LanmeTecContract.Event) o, "event");
        return null;
    }
}
