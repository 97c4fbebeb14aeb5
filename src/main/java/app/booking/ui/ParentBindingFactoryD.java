/*
 * Returns a LayoutInflater for the given parent ViewGroup's context, so inflated views take that
 * context and theme; the cast fails for any other argument type.
 */
package app.booking.ui;

import android.view.ViewGroup;

import android.view.LayoutInflater;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ParentBindingFactoryD extends Lambda implements Function1 {

    public static final ParentBindingFactoryD INSTANCE = new ParentBindingFactoryD();

    public ParentBindingFactoryD() {
        super(1);
    }

    @Override
    public Object invoke(Object parent) {
        return LayoutInflater.from(((ViewGroup) parent).getContext());
    }
}
