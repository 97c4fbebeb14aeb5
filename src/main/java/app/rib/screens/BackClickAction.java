/*
 * No-argument function holding one relay; each invoke pushes PromoCodeView.Event.Close into it and
 * returns Unit.
 */
package app.rib.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.jakewharton.rxrelay2.PublishRelay;

public final class BackClickAction extends Lambda implements Function0 {
    public final PublishRelay<AddPromoCodeContract.UiEvent> events;

    public BackClickAction(PublishRelay<AddPromoCodeContract.UiEvent> events) {
        super(0);
        this.events = events;
    }

    @Override
    public Unit invoke() {
        events.accept(PromoCodeView.Event.Close.INSTANCE);
        return Unit.INSTANCE;
    }
}
