/*
 * Copies a value from a scope into a shared Boolean state. U reads key u0_2.b from the scope and
 * stores it in focusedState, the same state that ComposedClickableKt hands to EnabledFocusCheck.
 * The other four overrides forward to the matching b_2.a_2 helpers.
 */
package app.ui.clickable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import l0.q0_2;

import p1.b_2;
import q1.x_2;

import x.u0_2;

public final class FocusStateTracker implements b_2 {
    public final q0_2<Boolean> focusedState;
    
    public FocusStateTracker(final q0_2<Boolean> focusedState) {
        this.focusedState = focusedState;
    }
    
    @Override
    public <R> R a0(final R initial, final Function2<? super R, ? super x0.f_2.c_2, ? extends R> operation) {
        return b_2.a_2.b(this, initial, operation);
    }
    
    @Override
    public x0.f_2 O(final x0.f_2 other) {
        return b_2.a_2.d(this, other);
    }
    
    @Override
    public <R> R y(final R initial, final Function2<? super x0.f_2.c_2, ? super R, ? extends R> operation) {
        return b_2.a_2.c(this, initial, operation);
    }
    
    @Override
    public boolean g0(final Function1<? super x0.f_2.c_2, Boolean> predicate) {
        return b_2.a_2.a(this, predicate);
    }
    
    @Override
    public void U(final p1.d_2 scope) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        final q0_2 focused = this.focusedState;
        final p1.e_2 key = u0_2.b;
        // The scope must be a q1.x_2; any other p1.d_2 makes this cast throw ClassCastException.
        focused.setValue(((x_2) scope).B(key));
    }
}
