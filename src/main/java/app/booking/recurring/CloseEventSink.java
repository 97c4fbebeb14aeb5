/*
 * Singleton function that rejects a null LanmeTecContract.Event and returns null for every other
 * one, so each event maps to nothing.
 */
package app.booking.recurring;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import lanmetec.LanmeTecContract;

public final class CloseEventSink implements Function1 {
    public static final CloseEventSink INSTANCE = new CloseEventSink();

    @Override
    public Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((LanmeTecContract.Event) o, "event");
        return null;
    }
}
