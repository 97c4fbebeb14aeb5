/*
 * Returns a LayoutInflater for the context of the given parent ViewGroup, so views inflated with
 * it take that context and theme; other argument types fail the cast.
 */
package app.booking.ui;

import android.view.ViewGroup;

import android.view.LayoutInflater;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ParentBindingFactoryE extends Lambda implements Function1 {

    public static final ParentBindingFactoryE INSTANCE = new ParentBindingFactoryE();

    public ParentBindingFactoryE() {
        super(1);
    }

    @Override
    public Object invoke(Object parent) {
        return LayoutInflater.from(((ViewGroup) parent).getContext());
    }
}
