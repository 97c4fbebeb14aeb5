/*
 * Zero-argument callback that pushes CallbackInvoked into the given relay of add-card view events
 * each time it is invoked.
 */
package app.addcard;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import com.jakewharton.rxrelay2.PublishRelay;
import kotlin.jvm.functions.Function0;

public final class EmitOnInvokeLambda extends Lambda implements Function0 {

    public final PublishRelay<AddNewCardView.ViewEvent> events;

    @Override
    public Object invoke() {
        // A PublishRelay delivers only to current subscribers, so an invoke with no subscriber is
        // lost.
        events.accept(AddNewCardView.ViewEvent.CallbackInvoked.INSTANCE);

        return Unit.INSTANCE;
    }

    public EmitOnInvokeLambda(PublishRelay<AddNewCardView.ViewEvent> events) {
        super(0);
        this.events = events;
    }
}
