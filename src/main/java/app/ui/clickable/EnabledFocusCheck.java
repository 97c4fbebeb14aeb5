/*
 * A no-argument check that returns true when the focused state holds true and otherwise returns
 * whatever fallback gives. fallback is not invoked when focused is already true.
 */
package app.ui.clickable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import l0.q0_2;

public final class EnabledFocusCheck extends Lambda implements Function0
{
    public final q0_2<Boolean> focused;
    public final Function0<Boolean> fallback;
    
    public EnabledFocusCheck(final q0_2<Boolean> focused, final Function0<Boolean> fallback) {
        super(0);
        this.focused = focused;
        this.fallback = fallback;
    }
    
    @Override
    public Object invoke() {
        return this.focused.getValue().booleanValue() || this.fallback.invoke().booleanValue();
    }
}
