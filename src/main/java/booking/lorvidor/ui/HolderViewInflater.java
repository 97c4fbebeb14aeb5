/*
 * Maps a parent ViewGroup to whatever ViewHelpers.inflaterFrom returns for it. If the argument is
 * not a ViewGroup, the cast throws ClassCastException.
 */
package booking.lorvidor.ui;

import android.view.ViewGroup;
import app.ui.delegates.ViewHelpers;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HolderViewInflater extends Lambda implements Function1 {
    public static final HolderViewInflater INSTANCE = new HolderViewInflater();

    public HolderViewInflater() {
        super(1);
    }

    @Override
    public Object invoke(Object parent) {
        return ViewHelpers.inflaterFrom((ViewGroup) parent, "parent", "from(parent.context)");
    }
}
