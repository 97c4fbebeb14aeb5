/*
 * Returns a LayoutInflater for the given parent ViewGroup's context, so views inflated with it
 * take that context and theme; the cast fails for other argument types.
 */
package app.booking.ui;

import android.view.ViewGroup;

import android.view.LayoutInflater;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ParentBindingFactoryB extends Lambda implements Function1 {

    public static final ParentBindingFactoryB INSTANCE = new ParentBindingFactoryB();

    public ParentBindingFactoryB() {
        super(1);
    }

    @Override
    public Object invoke(Object parent) {
        return LayoutInflater.from(((ViewGroup) parent).getContext());
    }
}
