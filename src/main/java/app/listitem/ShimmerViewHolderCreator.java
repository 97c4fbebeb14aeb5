package app.listitem;

import android.view.ViewGroup;

import app.ui.delegates.ViewHelpers;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** The layout inflater that the booking confirmation list's delegate inflates its rows with: the parent's. */
public final class ShimmerViewHolderCreator extends Lambda implements Function1 {
    public static final ShimmerViewHolderCreator INSTANCE = new ShimmerViewHolderCreator();

    public ShimmerViewHolderCreator() {
        super(1);
    }

    @Override
    public Object invoke(Object parentObject) {
        ViewGroup parent = (ViewGroup) parentObject;
        return ViewHelpers.inflaterFrom(parent, "parent", "from(parent.context)");
    }
}
