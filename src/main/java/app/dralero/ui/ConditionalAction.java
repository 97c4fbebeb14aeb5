/*
 * Runs a fallback action only when the renderer has a pending state and that state fails the given
 * predicate.
 */
package app.dralero.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConditionalAction extends Lambda implements Function0 {
    public final DraleRoSummaryRenderer renderer;
    /**
     * Evaluated against the renderer's pendingCallback when invoke runs, not at construction.
     */
    public final Function1<DraleRoSummaryRenderer.State2, Boolean> predicate;
    public final Function0<Unit> onNotMatch;

    public ConditionalAction(DraleRoSummaryRenderer draleRoSummaryRenderer, Function1<? super DraleRoSummaryRenderer.State2, Boolean> function1, Function0<Unit> function0) {
        super(0);
        this.renderer = draleRoSummaryRenderer;
        this.predicate = (Function1<DraleRoSummaryRenderer.State2, Boolean>) function1;
        this.onNotMatch = function0;
    }

    @Override
    public Object invoke() {
        boolean z;
        DraleRoSummaryRenderer.State2 state2 = this.renderer.pendingCallback;
        // A null pending state counts as a match, so nothing runs. For example, if the predicate
        // returns false for a pending state, z becomes true and onNotMatch is invoked.
        if (state2 == null || this.predicate.invoke(state2).booleanValue()) {
            z = false;
        } else {
            z = true;
        }
        if (z) {
            this.onNotMatch.invoke();
        }
        return Unit.INSTANCE;
    }
}
