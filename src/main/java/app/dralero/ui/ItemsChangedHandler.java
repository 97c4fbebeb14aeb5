/*
 * Receives each State2 and renders it right away by passing it, with the owning renderer, to the
 * static bindState.
 */
package app.dralero.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemsChangedHandler extends Lambda implements Function1 {
    public final DraleRoSummaryRenderer owner;

    public ItemsChangedHandler(DraleRoSummaryRenderer draleRoSummaryRenderer) {
        super(1);
        this.owner = draleRoSummaryRenderer;
    }

    @Override
    public Object invoke(Object obj) {
        DraleRoSummaryRenderer.State2 state2 = (DraleRoSummaryRenderer.State2) obj;
        // A null state throws here, before anything is rendered.
        Intrinsics.checkNotNullParameter(state2, "it");
        DraleRoSummaryRenderer.bindState(this.owner, state2);
        return Unit.INSTANCE;
    }
}
