/*
 * A one-argument lambda, handed by ClickableModifier to o_2.b, that casts its argument to w_2 and
 * requires it to be non-null. It then writes the captured checked flag through u_2.n, using entry
 * 12 of u_2.a_5, and returns Unit.
 */
package app.ui.clickable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

import u1.u_2;
import u1.w_2;

public final class CheckedSemantics extends Lambda implements Function1
{
    public final boolean checked;
    
    public CheckedSemantics(final boolean checked) {
        super(1);
        this.checked = checked;
    }
    
    @Override
    public Object invoke(final Object o) {
        final w_2 receiver = (w_2) o;
        Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
        final boolean checked = this.checked;
        final KProperty<Object>[] properties = u_2.a_5;
        final KProperty<Object> kProperty = u_2.a_5[12];
        u_2.n.a(receiver, kProperty, checked);
        return Unit.INSTANCE;
    }
}
