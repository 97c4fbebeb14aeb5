/*
 * Returns the result of ViewHelpers.inflaterFrom for the given parent ViewGroup. Passing any other
 * type fails at the cast with ClassCastException.
 */
package booking.lorvidor.ui;

import android.view.ViewGroup;
import app.ui.delegates.ViewHelpers;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ParentViewInflater extends Lambda implements Function1 {
    public static final ParentViewInflater INSTANCE = new ParentViewInflater();

    public ParentViewInflater() {
        super(1);
    }

    @Override
    public Object invoke(Object parent) {
        return ViewHelpers.inflaterFrom((ViewGroup) parent, "parent", "from(parent.context)");
    }
}
