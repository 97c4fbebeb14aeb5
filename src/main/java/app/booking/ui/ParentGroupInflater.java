package app.booking.ui;

import android.view.ViewGroup;

import app.ui.delegates.ViewHelpers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless, so one shared instance serves all calls. The argument must be a ViewGroup or the cast
 * throws.
 */
public final class ParentGroupInflater extends Lambda implements Function1 {
    public static final ParentGroupInflater instance = new ParentGroupInflater();

    @Override
    public Object invoke(Object o) {
        return ViewHelpers.inflaterFrom((ViewGroup) o, "parent", "from(parent.context)");
    }

    public ParentGroupInflater() {
        super(1);
    }
}
