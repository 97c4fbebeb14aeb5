/*
 * Wraps each promo-code view event, unchanged, in a ViewEventWrapper so that it travels on as a
 * ViewEventEmitter screen event.
 */
package app.promocode.mappers;

import app.promocode.mappers.PromoCodeContract;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.ui.events.ViewEventEmitter;

public final class PromoCodeEventMapper implements Function1 {
    public static final PromoCodeEventMapper INSTANCE = new PromoCodeEventMapper();

    @Override
    public final Object invoke(Object o) {
        // The cast comes first, so a wrong argument type throws ClassCastException and null then
        // fails the check.
        PromoCodeContract.ViewEvent event = (PromoCodeContract.ViewEvent) o;
        Intrinsics.checkNotNullParameter(event, "event");
        return new ViewEventEmitter.ScreenEvent.ViewEventWrapper(event);
    }

}
