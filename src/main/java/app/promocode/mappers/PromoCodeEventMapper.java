package app.promocode.mappers;

import addpromocode.PromoCodeContract;

import fw.l_2;

import gw.j_2;

import app.ui.events.ViewEventEmitter;

public final class PromoCodeEventMapper implements l_2 {
    public static final PromoCodeEventMapper INSTANCE = new PromoCodeEventMapper();

    @Override
    public final Object invoke(Object o) {
        PromoCodeContract.ViewEvent event = (PromoCodeContract.ViewEvent) o;
        j_2.e(event, "event");
        // Each view event is wrapped unchanged into a screen event; nothing is filtered or
        // dropped.
        return new ViewEventEmitter.ScreenEvent.ViewEventWrapper(event);
    }

}
