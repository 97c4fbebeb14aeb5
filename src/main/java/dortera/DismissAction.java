/*
 * Callback that, on each invoke, pushes the Dismiss wish into the relay it was built with, so
 * every subscriber of that relay sees it; it returns Unit because Function0 must return a value.
 */
package dortera;

import com.privovik.squire.ribs.booking_flow.agreement_prompts.feature.DorteRaFeature;
import com.jakewharton.rxrelay2.PublishRelay;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissAction extends Lambda implements Function0 {
    public final PublishRelay<DorteRaFeature.Wish> events;

    @Override
    public Object invoke() {
        this.events.accept(DorteRaFeature.Wish.Dismiss.INSTANCE);
        return Unit.INSTANCE;
    }

    public DismissAction(PublishRelay<DorteRaFeature.Wish> eventRelay) {
        super(0);
        this.events = eventRelay;
    }
}
