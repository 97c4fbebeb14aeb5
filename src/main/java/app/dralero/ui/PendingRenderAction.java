/*
 * Renders the owning renderer's postponed State2 through bindState if one is pending. With no
 * pending state it does nothing.
 */
package app.dralero.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PendingRenderAction extends Lambda implements Function0 {
    public final DraleRoSummaryRenderer owner;

    public PendingRenderAction(DraleRoSummaryRenderer draleRoSummaryRenderer) {
        super(0);
        this.owner = draleRoSummaryRenderer;
    }

    @Override
    public Object invoke() {
        // The field is read when invoke runs, so the latest postponed state is the one rendered.
        DraleRoSummaryRenderer.State2 state2 = this.owner.pendingCallback;
        if (state2 != null) {
            DraleRoSummaryRenderer.bindState(this.owner, state2);
        }
        return Unit.INSTANCE;
    }
}
