/*
 * Holds a selectable-modifier factory plus two interface methods. a forwards a non-null message to
 * f50.a_2.a.b, and zza returns the result of ja_2.d.zza().zzg() cast to int. LOGGER and
 * FLAG_SUPPLIER are two separate instances of the same class.
 */
package app.ui.clickable;

import androidx.compose.ui.platform.e1_2;
import androidx.compose.ui.platform.f1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import op.ja_2;

import vp.a1_2;
import vp.b1_2;
import vp.z0_2;

public final class SelectableModifiers implements vc.a_2.a_3, z0_2
{
    public static final SelectableModifiers LOGGER;
    public static final SelectableModifiers FLAG_SUPPLIER;
    public static final int[] ORIENTATION_ATTRS;
    
    static {
        LOGGER = new SelectableModifiers();
        FLAG_SUPPLIER = new SelectableModifiers();
        ORIENTATION_ATTRS = new int[]{android.R.attr.orientation};
    }
    
    public static x0.f_2 selectable(final x0.f_2 a, final boolean b, final boolean b2, final u1.h_2 role, final Function0 d, final int mask) {
        // This follows a default-argument mask: when bit value 2 is set, enabled is forced to true
        // and b2 is ignored. For example, mask 2 with b2 false still gives true, while mask 0
        // keeps b2.
        final boolean enabled = (mask & 2) != 0 ? true : b2;
        Intrinsics.checkNotNullParameter(a, "$this$selectable");
        Intrinsics.checkNotNullParameter(d, "onClick");
        final Function1<f1_2, Unit> inspectorInfo = e1_2.a_5;
        // ClickableModifier receives the role that is passed.
        return x0.e_2.a(a, e1_2.a_5, new ClickableModifier(b, enabled, role, d));
    }
    
    @Override
    public void a(final String s) {
        Intrinsics.checkNotNullParameter(s, "message");
        f50.a_2.a.b(s);
    }
    
    @Override
    public Object zza() {
        final a1_2 flagsHolder = b1_2.c;
        return (int) ja_2.d.zza().zzg();
    }
}
