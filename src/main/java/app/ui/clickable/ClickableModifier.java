/*
 * A three-argument lambda that turns the captured selected, enabled, role and onClick values into
 * a modifier; SelectableModifiers.selectable builds it and hands it to x0.e_2.a. On each invoke it
 * obtains an interaction source, creating an m_2 when g returns the sentinel. It reads the
 * indication from composer.v(v0_2.a_5) and passes both, with enabled, role and onClick, to n_2.c.
 * That result is wrapped by o_2.b together with a CheckedSemantics carrying selected, and then by
 * e1_2.a.
 */
package app.ui.clickable;

import androidx.compose.ui.platform.e1_2;
import androidx.compose.ui.platform.f1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import u1.o_2;

import w.n_2;
import w.t0_2;
import w.v0_2;

import y.m_2;

public final class ClickableModifier extends Lambda implements Function3
{
    public final boolean selected;
    public final boolean enabled;
    public final u1.h_2 role;
    public final Function0<Unit> onClick;
    
    @Override
    public Object invoke(final Object o, final Object o2, final Object o3) {
        final x0.f_2 modifier = (x0.f_2) o;
        final l0.g_2 composer = (l0.g_2) o2;
        ((Number) o3).intValue();
        Intrinsics.checkNotNullParameter(modifier, "$this$composed");
        composer.f(-1824931993);
        final int companionMarker = x0.f_2.E1;
        final x0.f_2.a_2 c = x0.f_2.a_2.c;
        // This is the same g, compare-with-l0.g_2.a_2.b, H sequence under the same key that
        // ComposeUtils.rememberState performs with rememberedValue and updateRememberedValue. The
        // m_2 is built only when g returns that sentinel.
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
        final boolean selected = this.selected;
        final boolean enabled = this.enabled;
        final u1.h_2 role = this.role;
        final Function0<Unit> onClick = this.onClick;
        Intrinsics.checkNotNullParameter(interactionSource, "interactionSource");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        final Function1<f1_2, Unit> inspectorInfo = e1_2.a_5;
        final x0.f_2 d = e1_2.a(c, e1_2.a_5, o_2.b(n_2.c(c, interactionSource, indication, enabled, null, role, onClick, 8), false, new CheckedSemantics(selected), 1));
        composer.L();
        return d;
    }
    
    public ClickableModifier(final boolean selected, final boolean enabled, final u1.h_2 role, final Function0<Unit> onClick) {
        super(3);
        this.selected = selected;
        this.enabled = enabled;
        this.role = role;
        this.onClick = onClick;
    }
}
