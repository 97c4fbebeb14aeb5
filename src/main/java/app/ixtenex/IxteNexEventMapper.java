package app.ixtenex;

import garvarix.IxteNexContract;

import com.privovik.squire.ribs.auth_flow.garvarix.feature.IxteNexFeature;

public final class IxteNexEventMapper implements fw.l_2 {
    public static final IxteNexEventMapper INSTANCE = new IxteNexEventMapper();

    @Override
    public final Object invoke(Object obj) {
        IxteNexContract.Event event = (IxteNexContract.Event) obj;
        gw.j_2.e(event, "event");
        // ActionClicked is the only event handled. Any other event type throws
        // NoWhenBranchMatchedException, so a new event subtype needs a branch here.
        if (event instanceof IxteNexContract.Event.ActionClicked) {
            return new IxteNexFeature.Wish.HandleAction(((IxteNexContract.Event.ActionClicked) event).action);
        }
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
