/*
 * Predicate over State2 that decides whether a state can be rendered now. It needs a non-null,
 * non-empty services collection in the order selection and a cart that is fully visible.
 */
package app.dralero.ui;

import java.util.Collection;
import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemsPresentCheck extends Lambda implements Function1 {
    public final DraleRoSummaryRenderer owner;

    public ItemsPresentCheck(DraleRoSummaryRenderer draleRoSummaryRenderer) {
        super(1);
        this.owner = draleRoSummaryRenderer;
    }

    @Override
    public Object invoke(Object obj) {
        DraleRoSummaryRenderer.State2 state2 = (DraleRoSummaryRenderer.State2) obj;
        Intrinsics.checkNotNullParameter(state2, "$this$renderOrPostpone");
        Objects.requireNonNull(this.owner);
        Collection collection = state2.orderSelection.services;
        // For example, a state with three services still yields false while cartIsNotFullyVisible
        // is true; a null or empty collection yields false as well.
        if (collection == null || !(!collection.isEmpty()) || state2.cartIsNotFullyVisible) {
            return false;
        }
        return true;
    }
}
