/*
 * A no-argument callback that emits ViewEvent.Back on the given relay and returns Unit;
 * TipSectionController hands it to its VisibilityController.
 */
package app.addtip;

import com.jakewharton.rxrelay2.PublishRelay;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetTipAction extends Lambda implements Function0 {
    public final PublishRelay<AddTipView.ViewEvent> events;

    public ResetTipAction(PublishRelay<AddTipView.ViewEvent> eventRelay) {
        super(0);
        this.events = eventRelay;
    }

    @Override
    public Object invoke() {
        this.events.accept(AddTipView.ViewEvent.Back.INSTANCE);
        return Unit.INSTANCE;
    }
}
