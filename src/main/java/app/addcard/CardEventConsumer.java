package app.addcard;

import com.jakewharton.rxrelay2.PublishRelay;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The card overlay's dismiss callback: each call sends CallbackInvoked to the form's events. */
public final class CardEventConsumer implements Function0<Unit> {
    public final PublishRelay<AddNewCardView.CollapsibleCardEvent> events;

    public CardEventConsumer(PublishRelay<AddNewCardView.CollapsibleCardEvent> events) {
        this.events = events;
    }

    @Override
    public Unit invoke() {
        events.accept(AddNewCardView.ViewEvent.CallbackInvoked.INSTANCE);
        return Unit.INSTANCE;
    }
}
