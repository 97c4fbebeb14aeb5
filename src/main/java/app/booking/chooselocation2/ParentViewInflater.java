package app.booking.chooselocation2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class ParentViewInflater extends gw.l_2 implements fw.l_2 {
    public static final ParentViewInflater INSTANCE = new ParentViewInflater();

    public ParentViewInflater() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        ViewGroup viewGroup = (ViewGroup) o;
        gw.j_2.e(viewGroup, "parent");
        // Uses the parent's context, so inflated views get that context's theme and resources.
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        gw.j_2.d(from, "from(parent.context)");
        return from;
    }
}
