package app.booking.ui;

import android.view.ViewGroup;

import app.ui.delegates.ViewHelpers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless, so one shared instance serves all calls. A non-ViewGroup argument fails the cast.
 */
public final class ParentSlotInflater extends Lambda implements Function1 {
    public static final ParentSlotInflater instance = new ParentSlotInflater();

    @Override
    public Object invoke(Object o) {
        return ViewHelpers.inflaterFrom((ViewGroup) o, "parent", "from(parent.context)");
    }

    public ParentSlotInflater() {
        super(1);
    }
}
