/*
 * Supplies the LayoutInflater for a parent ViewGroup, taken from the parent's context;
 * ShopInfoDelegates passes the shared INSTANCE to its delegate as the inflater provider.
 */
package app.listitem;

import android.view.ViewGroup;

import app.ui.delegates.ViewHelpers;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ParentViewGroupInflater extends Lambda implements Function1 {
    public static final ParentViewGroupInflater INSTANCE = new ParentViewGroupInflater();

    public ParentViewGroupInflater() {
        super(1);
    }

    @Override
    public Object invoke(Object parentObject) {
        ViewGroup parent = (ViewGroup) parentObject;
        return ViewHelpers.inflaterFrom(parent, "parent", "from(parent.context)");
    }
}
