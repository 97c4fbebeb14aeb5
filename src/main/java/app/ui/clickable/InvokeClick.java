/*
 * Runs the wrapped onClick and then returns Boolean.TRUE, so callers always get true unless
 * onClick throws.
 */
package app.ui.clickable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InvokeClick extends Lambda implements Function0
{
    public final Function0<Unit> onClick;
    
    public InvokeClick(final Function0<Unit> onClick) {
        super(0);
        this.onClick = onClick;
    }
    
    @Override
    public Object invoke() {
        this.onClick.invoke();
        return Boolean.TRUE;
    }
}
