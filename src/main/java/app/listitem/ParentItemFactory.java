/*
 * Produces a layout inflater from the context of the given parent view group. An adapter delegate
 * calls it before inflating a row, and one shared instance is kept.
 */
package app.listitem;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ParentItemFactory extends Lambda implements Function1 {
    public static final ParentItemFactory INSTANCE = new ParentItemFactory();

    @Override
    public Object invoke(Object o) {
        return LayoutInflater.from(((ViewGroup) o).getContext());
    }

    public ParentItemFactory() {
        super(1);
    }
}
