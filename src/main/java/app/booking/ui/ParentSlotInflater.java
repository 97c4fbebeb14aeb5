/*
 * Returns a LayoutInflater for the context of the supplied parent ViewGroup. A non-ViewGroup
 * argument makes the cast throw ClassCastException.
 */
package app.booking.ui;

import android.view.ViewGroup;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ParentSlotInflater extends Lambda implements Function1 {
    public static final ParentSlotInflater instance = new ParentSlotInflater();

    @Override
    public Object invoke(Object o) {
        return LayoutInflater.from(((ViewGroup) o).getContext());
    }

    public ParentSlotInflater() {
        super(1);
    }
}
