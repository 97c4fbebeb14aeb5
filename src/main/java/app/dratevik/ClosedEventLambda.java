/*
 * Zero-argument callback that pushes a ViewClosed wish into the given relay each time it is
 * invoked, so its holder can report that the view was closed.
 */
package app.dratevik;

import com.privovik.squire.ribs.profile_flow.edit_notifications.feature.DrateVikFeature;

import com.jakewharton.rxrelay2.PublishRelay;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClosedEventLambda extends Lambda implements Function0 {
    public final PublishRelay<? super DrateVikFeature.Wish> eventRelay;

    public ClosedEventLambda(PublishRelay<? super DrateVikFeature.Wish> eventRelay) {
        super(0);
        this.eventRelay = eventRelay;
    }

    @Override
    public Object invoke() {
        this.eventRelay.accept(DrateVikFeature.Wish.ViewClosed.INSTANCE);
        // Returns Unit to satisfy the Function0 contract, since the work is only the relay push.
        return Unit.INSTANCE;
    }
}
