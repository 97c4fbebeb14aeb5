/*
 * A three-argument lambda that turns checked, enabled, role and onCheckedChange into a modifier
 * through ComposedClickableKt.composedClickable. Each invoke maps checked to v1.a_2.On or Off and
 * obtains an interaction source, creating an m_2 when g returns the sentinel. It reads the
 * indication via composer.v(v0_2.a_5) and supplies a ToggleOnClick as the click action.
 */
package app.ui.clickable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import w.t0_2;
import w.v0_2;

import y.m_2;

public final class ToggleableModifier extends Lambda implements Function3
{
    public final boolean checked;
    public final boolean enabled;
    public final u1.h_2 role;
    public final Function1<Boolean, Unit> onCheckedChange;
    
    @Override
    public Object invoke(final Object o, final Object o2, final Object o3) {
        final x0.f_2 modifier = (x0.f_2) o;
        final l0.g_2 composer = (l0.g_2) o2;
        ((Number) o3).intValue();
        Intrinsics.checkNotNullParameter(modifier, "$this$composed");
        composer.f(1700574907);
        final v1.a_2 state = this.checked ? v1.a_2.On : v1.a_2.Off;
        composer.f(-3687241);
        Object g = composer.g();
        final int composerMarker = l0.g_2.a;
        if (g == l0.g_2.a_2.b) {
            g = new m_2();
            composer.H(g);
        }
        composer.L();
        final y.l_2 interactionSource = (y.l_2) g;
        final t0_2 indication = composer.v(v0_2.a_5);
        // A new ToggleOnClick is built on each invoke so it carries the current checked value.
        // composedClickable stores it through ComposeUtils.rememberState, so the newest one
        // replaces the previous one.
        final x0.f_2 obj = ComposedClickableKt.composedClickable(modifier, state, this.enabled, this.role, interactionSource, indication, new ToggleOnClick(this.onCheckedChange, this.checked));
        composer.L();
        return obj;
    }
    
    public ToggleableModifier(final boolean checked, final boolean enabled, final u1.h_2 role, final Function1<? super Boolean, Unit> onCheckedChange) {
        super(3);
        this.checked = checked;
        this.enabled = enabled;
        this.role = role;
        this.onCheckedChange = (Function1<Boolean, Unit>) onCheckedChange;
    }
}
