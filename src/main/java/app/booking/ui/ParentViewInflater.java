/*
 * Creates a LayoutInflater from the context of the parent ViewGroup argument. If the argument is
 * not a ViewGroup, the cast throws ClassCastException.
 */
package app.booking.ui;

import android.view.ViewGroup;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ParentViewInflater extends Lambda implements Function1 {
    public static final ParentViewInflater instance = new ParentViewInflater();

    @Override
    public Object invoke(Object o) {
        return LayoutInflater.from(((ViewGroup) o).getContext());
    }

    public ParentViewInflater() {
        super(1);
    }
}
