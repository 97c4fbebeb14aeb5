/*
 * Builds a clickable modifier for a toggleable state: composedClickable hands x0.e_2.b a
 * ComposedModifier, and that modifier's invoke assembles the pieces. Two remembered values are
 * shared between pieces. pressInteraction is passed both to n_2.a and to TapGestureHandler;
 * focusState is written by FocusStateTracker and read by EnabledFocusCheck. onClick reaches
 * TapGestureHandler as a state from ComposeUtils.rememberState, which overwrites that state with
 * the current onClick on every pass. Every f call on the composer is matched by an L call, and
 * that nesting must stay balanced if steps are moved.
 */
package app.ui.clickable;

import android.view.View;

import androidx.compose.ui.platform.e1_2;
import androidx.compose.ui.platform.f1_2;
import androidx.compose.ui.platform.y_2;

import app.ui.util.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import l0.c2_2;
import l0.q0_2;

import m1.g0_2;

import u1.o_2;

import w.k0_2;
import w.n_2;
import w.r0_2;
import w.t0_2;
import w.v0_2;
import w.w_2;
import w.x_2;

import y.l_2;

public final class ComposedClickableKt
{
    public static x0.f_2 composedClickable(final x0.f_2 b, final v1.a_2 state, final boolean enabled, final u1.h_2 role, final l_2 interactionSource, final t0_2 indication, final Function0<Unit> onClick) {
        // Combines semantics, press tracking, focus and tap handling into one composed modifier
        final class ComposedModifier extends Lambda implements Function3 {
            @Override
            public Object invoke(final Object o, final Object o1, final Object o2) {
                final x0.f_2 receiver = (x0.f_2) o;
                final l0.g_2 rememberState = (l0.g_2) o1;
                ((Number) o2).intValue();
                Intrinsics.checkNotNullParameter(receiver, "$this$composed");
                rememberState.f(-2134919645);
                rememberState.f(-3687241);
                Object g = rememberState.g();
                final Object empty = l0.g_2.a_2.b;
                if (g == empty) {
                    // Created only when g returns the sentinel, with null as its starting value.
                    // On later passes the same object comes back.
                    g = ComposeUtils.mutableStateOfDefault(null, null, 2, null);
                    rememberState.H(g);
                }
                rememberState.L();
                final q0_2 pressInteraction = (q0_2) g;
                final x0.f_2.a_2 c = x0.f_2.a_2.c;
                final x0.f_2 semantics = o_2.a(c, true, new ClickableSemantics(role, state, enabled, onClick));
                final c2_2 onClickState = ComposeUtils.rememberState(onClick, rememberState, 0);
                // The if sits inside its own f/L pair, so the calls made on the composer stay
                // balanced whether enabled is true or false.
                rememberState.f(-2134919160);
                if (enabled) {
                    n_2.a(interactionSource, pressInteraction, rememberState, 48);
                }
                rememberState.L();
                final int groupMarker = x_2.b;
                rememberState.f(-184546112);
                final View view = rememberState.v(y_2.f_4);
                final w_2 viewCheck = new w_2(view);
                rememberState.L();
                rememberState.f(-3687241);
                Object g2 = rememberState.g();
                if (g2 == empty) {
                    // Seeded with TRUE, so EnabledFocusCheck reports true until
                    // FocusStateTracker.U first stores a value.
                    g2 = ComposeUtils.mutableStateOfDefault(Boolean.TRUE, null, 2, null);
                    rememberState.H(g2);
                }
                rememberState.L();
                final q0_2 focusState = (q0_2) g2;
                final c2_2 focusCheckState = ComposeUtils.rememberState(new EnabledFocusCheck(focusState, viewCheck), rememberState, 0);
                final x0.f_2 gestures = g0_2.b(c, interactionSource, enabled, new TapGestureHandler(enabled, interactionSource, pressInteraction, focusCheckState, onClickState, null));
                rememberState.f(-3687241);
                Object g3 = rememberState.g();
                if (g3 == empty) {
                    g3 = new FocusStateTracker(focusState);
                    rememberState.H(g3);
                }
                rememberState.L();
                // The chain runs in this order: FocusStateTracker, then the semantics, then v0_2.a
                // with the indication, then r0_2.a, then the inspector wrapper with k0_2, and the
                // gestures last.
                final x0.f_2 combined = r0_2.a(v0_2.a(receiver.O((x0.f_2) g3).O(semantics), interactionSource, indication), interactionSource, enabled);
                final boolean focusEnabled = enabled;
                final l_2 source = interactionSource;
                Intrinsics.checkNotNullParameter(combined, "<this>");
                final Function1<f1_2, Unit> inspectorInfo = e1_2.a_5;
                final x0.f_2 result = x0.e_2.a(combined, e1_2.a_5, new k0_2(focusEnabled, source)).O(gestures);
                rememberState.L();
                return result;
            }
            
            public ComposedModifier() {
                super(3);
            }
        }
        return x0.e_2.b(b, null, new ComposedModifier(), 1);
    }
}
