/*
 * Builds a LayoutInflater from the context of the parent ViewGroup passed in. Any other argument
 * type fails with ClassCastException at the cast.
 */
package app.booking.ui;

import android.view.ViewGroup;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ParentLayoutInflater extends Lambda implements Function1 {
    public static final ParentLayoutInflater instance = new ParentLayoutInflater();

    @Override
    public Object invoke(Object o) {
        return LayoutInflater.from(((ViewGroup) o).getContext());
    }

    public ParentLayoutInflater() {
        super(1);
    }
}
