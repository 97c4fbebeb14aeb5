/*
 * Returns a LayoutInflater for the context of the given parent ViewGroup, so inflated views take
 * that context and theme; the cast fails for non-ViewGroup arguments.
 */
package app.booking.ui;

import android.view.ViewGroup;

import android.view.LayoutInflater;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ParentBindingFactoryC extends Lambda implements Function1 {

    public static final ParentBindingFactoryC INSTANCE = new ParentBindingFactoryC();

    public ParentBindingFactoryC() {
        super(1);
    }

    @Override
    public Object invoke(Object parent) {
        return LayoutInflater.from(((ViewGroup) parent).getContext());
    }
}
