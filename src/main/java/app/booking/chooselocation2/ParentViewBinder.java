package app.booking.chooselocation2;

import android.view.ViewGroup;

import helpers.SharedOutlines;

/**
 * Makes the same call as ParentViewInflater2. The parent must be a ViewGroup, or the cast throws.
 */
public final class ParentViewBinder extends gw.l_2 implements fw.l_2 {
    public static final ParentViewBinder INSTANCE = new ParentViewBinder();

    public ParentViewBinder() {
        super(1);
    }

    @Override
    public Object invoke(Object parent) {
        return SharedOutlines.inflaterFrom((ViewGroup) parent, "parent", "from(parent.context)");
    }
}
