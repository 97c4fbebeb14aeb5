package booking.lorvidor.ui;

import android.view.ViewGroup;
import app.ui.delegates.ViewHelpers;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Takes a parent ViewGroup and returns what ViewHelpers.inflaterFrom gives for it. An argument
 * that is not a ViewGroup fails the cast with ClassCastException.
 */
public final class ContainerViewInflater extends Lambda implements Function1 {
    public static final ContainerViewInflater INSTANCE = new ContainerViewInflater();

    public ContainerViewInflater() {
        super(1);
    }

    @Override
    public Object invoke(Object parent) {
        return ViewHelpers.inflaterFrom((ViewGroup) parent, "parent", "from(parent.context)");
    }
}
