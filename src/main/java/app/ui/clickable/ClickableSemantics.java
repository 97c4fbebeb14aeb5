/*
 * A one-argument lambda that writes the captured role, toggleable state, click action and enabled
 * flag onto a w_2 receiver through u_2 helpers. ComposedClickableKt builds it and passes it to
 * o_2.a.
 */
package app.ui.clickable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

import u1.u_2;
import u1.w_2;

public final class ClickableSemantics extends Lambda implements Function1
{
    public final u1.h_2 role;
    public final v1.a_2 toggleableState;
    public final boolean enabled;
    public final Function0<Unit> onClick;
    
    public ClickableSemantics(final u1.h_2 role, final v1.a_2 toggleableState, final boolean enabled, final Function0<Unit> onClick) {
        super(1);
        this.role = role;
        this.toggleableState = toggleableState;
        this.enabled = enabled;
        this.onClick = onClick;
    }
    
    @Override
    public Object invoke(final Object o) {
        final w_2 receiver = (w_2) o;
        Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
        final u1.h_2 role = this.role;
        // A null role is simply skipped. toggleableState has no such branch, so a null state makes
        // checkNotNullParameter throw.
        if (role != null) {
            u_2.g(receiver, role.a);
        }
        final v1.a_2 state = this.toggleableState;
        final KProperty<Object>[] properties = u_2.a_5;
        Intrinsics.checkNotNullParameter(state, "<set-?>");
        u_2.p.a(receiver, u_2.a_5[15], state);
        // The click action goes through InvokeClick, so the callee gets a Boolean result, always
        // TRUE, after onClick has run.
        u_2.e(receiver, null, new InvokeClick(this.onClick), 1);
        if (!this.enabled) {
            u_2.b(receiver);
        }
        return Unit.INSTANCE;
    }
}
