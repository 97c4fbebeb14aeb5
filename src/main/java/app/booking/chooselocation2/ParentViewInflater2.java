package app.booking.chooselocation2;

import android.view.ViewGroup;

import helpers.SharedOutlines;

/**
 * Makes the same call as ParentViewBinder. The parent must be a ViewGroup, or the cast throws.
 */
public final class ParentViewInflater2 extends gw.l_2 implements fw.l_2 {
    public static final ParentViewInflater2 INSTANCE = new ParentViewInflater2();

    public ParentViewInflater2() {
        super(1);
    }

    @Override
    public Object invoke(Object parent) {
        return SharedOutlines.inflaterFrom((ViewGroup) parent, "parent", "from(parent.context)");
    }
}
