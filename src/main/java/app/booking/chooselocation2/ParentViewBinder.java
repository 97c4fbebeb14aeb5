/*
 * Function that returns a LayoutInflater for the context of the ViewGroup it is given; an argument
 * that is not a ViewGroup fails the cast.
 */
package app.booking.chooselocation2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.view.ViewGroup;

import android.view.LayoutInflater;

public final class ParentViewBinder extends Lambda implements Function1 {
    public static final ParentViewBinder INSTANCE = new ParentViewBinder();

    public ParentViewBinder() {
        super(1);
    }

    @Override
    public Object invoke(Object parent) {
        return LayoutInflater.from(((ViewGroup) parent).getContext());
    }
}
