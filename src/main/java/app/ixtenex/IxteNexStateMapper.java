package app.ixtenex;

import garvarix.IxteNexView;

import com.privovik.squire.ribs.auth_flow.garvarix.feature.IxteNexFeature;

public final class IxteNexStateMapper implements fw.l_2 {
    public static final IxteNexStateMapper INSTANCE = new IxteNexStateMapper();

    @Override
    public final Object invoke(Object obj) {
        IxteNexFeature.State state = (IxteNexFeature.State) obj;
        gw.j_2.e(state, "state");
        // The view model carries only options and loading. No other state field reaches the view.
        return new IxteNexView.ViewModel(state.options, state.loading);
    }
}
