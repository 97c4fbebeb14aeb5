/*
 * A no-argument click action that calls onCheckedChange with the opposite of the checked value
 * captured at construction. An instance built with checked true passes false on every call, which
 * is why ToggleableModifier makes a fresh one on each invoke.
 */
package app.ui.clickable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ToggleOnClick extends Lambda implements Function0
{
    public final Function1<Boolean, Unit> onCheckedChange;
    public final boolean checked;
    
    public ToggleOnClick(final Function1<? super Boolean, Unit> onCheckedChange, final boolean checked) {
        super(0);
        this.onCheckedChange = (Function1<Boolean, Unit>) onCheckedChange;
        this.checked = checked;
    }
    
    @Override
    public Object invoke() {
        this.onCheckedChange.invoke(!this.checked);
        return Unit.INSTANCE;
    }
}
