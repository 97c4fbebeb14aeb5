/*
 * Returns a LayoutInflater built from the context of the parent ViewGroup it receives. An argument
 * that is not a ViewGroup fails the cast with ClassCastException.
 */
package app.booking.ui;

import android.view.ViewGroup;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ParentContextInflater2 extends Lambda implements Function1 {
    public static final ParentContextInflater2 instance = new ParentContextInflater2();

    @Override
    public Object invoke(Object o) {
        return LayoutInflater.from(((ViewGroup) o).getContext());
    }

    public ParentContextInflater2() {
        super(1);
    }
}
