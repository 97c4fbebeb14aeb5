/*
 * Builds the view's ViewModel from feature State by copying only the options and the loading flag;
 * no other state field reaches the view.
 */
package app.ixtenex;

import garvarix.IxteNexView;

import com.privovik.squire.ribs.auth_flow.garvarix.feature.IxteNexFeature;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class IxteNexStateMapper implements Function1 {
    public static final IxteNexStateMapper INSTANCE = new IxteNexStateMapper();

    @Override
    public final Object invoke(Object obj) {
        IxteNexFeature.State state = (IxteNexFeature.State) obj;
        Intrinsics.checkNotNullParameter(state, "state");
        return new IxteNexView.ViewModel(state.options, state.loading);
    }
}
