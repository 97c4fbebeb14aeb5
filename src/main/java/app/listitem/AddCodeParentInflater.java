/*
 * Turns a parent ViewGroup into a LayoutInflater built from that parent's context, which is what a
 * view-binding adapter delegate asks for before it calls its binding factory.
 */
package app.listitem;

import android.view.ViewGroup;

import app.ui.delegates.ViewHelpers;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AddCodeParentInflater extends Lambda implements Function1 {
    public static final AddCodeParentInflater INSTANCE = new AddCodeParentInflater();

    public AddCodeParentInflater() {
        super(1);
    }

    @Override
    public Object invoke(Object parentObject) {
        ViewGroup parent = (ViewGroup) parentObject;
        return ViewHelpers.inflaterFrom(parent, "parent", "from(parent.context)");
    }
}
