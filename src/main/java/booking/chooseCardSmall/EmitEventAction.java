/*
 * Zero-argument callback that pushes one AddNewCardClick event into the view's relay each time it
 * runs; the view hands it to its VisibilityController.
 */
package booking.chooseCardSmall;

import com.jakewharton.rxrelay2.PublishRelay;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmitEventAction extends Lambda implements Function0 {

    public EmitEventAction(PublishRelay<ChooseCardSmallView.Event> events) {
        super(0);
        this.events = events;
    }

    public final PublishRelay<ChooseCardSmallView.Event> events;

    @Override
    public Object invoke() {
        events.accept(ChooseCardSmallView.Event.AddNewCardClick.INSTANCE);
        return Unit.INSTANCE;
    }
}
