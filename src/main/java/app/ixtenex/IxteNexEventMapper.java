/*
 * Maps view events to feature wishes: an ActionClicked event becomes a HandleAction wish carrying
 * the same action.
 */
package app.ixtenex;

import garvarix.IxteNexContract;

import com.privovik.squire.ribs.auth_flow.garvarix.feature.IxteNexFeature;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class IxteNexEventMapper implements Function1 {
    public static final IxteNexEventMapper INSTANCE = new IxteNexEventMapper();

    @Override
    public final Object invoke(Object obj) {
        IxteNexContract.Event event = (IxteNexContract.Event) obj;
        Intrinsics.checkNotNullParameter(event, "event");
        if (event instanceof IxteNexContract.Event.ActionClicked) {
            return new IxteNexFeature.Wish.HandleAction(((IxteNexContract.Event.ActionClicked) event).action);
        }
        // Any other Event subtype throws NoWhenBranchMatchedException, so a new Event type needs
        // its own branch here.
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
