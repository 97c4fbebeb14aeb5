/*
 * Returns the LayoutInflater of a parent ViewGroup's context; like ParentViewGroupInflater, it is
 * a shared INSTANCE that can be handed to an adapter delegate as its inflater provider.
 */
package app.listitem;

import android.view.ViewGroup;

import app.ui.delegates.ViewHelpers;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShopInfoParentInflater extends Lambda implements Function1 {
    public static final ShopInfoParentInflater INSTANCE = new ShopInfoParentInflater();

    public ShopInfoParentInflater() {
        super(1);
    }

    @Override
    public Object invoke(Object parentObject) {
        ViewGroup parent = (ViewGroup) parentObject;
        return ViewHelpers.inflaterFrom(parent, "parent", "from(parent.context)");
    }
}
