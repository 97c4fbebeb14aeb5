package app.mainflow2;

import app.mainflow.MainFlowContract2;

import com.privovik.squire.ribs.home_screen.main.main_flow.feature.MainFlowFeature;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Transforms the feature state into the view state that is read by the rendering code.
 */
public final class StateToViewStateMapper implements Function1 {

    public static final StateToViewStateMapper INSTANCE = new StateToViewStateMapper();

    /**
     * Turns null title, subtitle and hint into "" so the view state never holds null strings.
     */
    @Override
    public Object invoke(Object obj) {
        MainFlowFeature.State state = (MainFlowFeature.State) obj;
        Intrinsics.checkNotNullParameter(state, "state");
        String title = state.title;
        if (title == null) {
            title = "";
        }
        String subtitle = state.subtitle;
        if (subtitle == null) {
            subtitle = "";
        }
        String hint = state.hint;
        if (hint == null) {
            hint = "";
        }
        MainFlowContract2.MainFlowState.Screen screen;
        // Mapping by ordinal ties this to the declaration order of the feature's screen enum: 0 is
        // SignUp, 1 is SignIn, 2 is Menu. Reordering that enum silently swaps screens. A fourth
        // constant (3, Lookup) is the header's appointment lookup; a fifth throws NoWhenBranchMatchedException.
        int ordinal = state.screen.ordinal();
        if (ordinal == 3) {
            return new MainFlowContract2.MainFlowState(title, subtitle, hint, MainFlowContract2.MainFlowState.Screen.Lookup);
        }
        if (ordinal == 0) {
            screen = MainFlowContract2.MainFlowState.Screen.SignUp;
        } else if (ordinal == 1) {
            screen = MainFlowContract2.MainFlowState.Screen.SignIn;
        } else {
            if (ordinal != 2) {
                throw new NoWhenBranchMatchedException();
            }
            screen = MainFlowContract2.MainFlowState.Screen.Menu;
        }
        return new MainFlowContract2.MainFlowState(title, subtitle, hint, screen);
    }
}
