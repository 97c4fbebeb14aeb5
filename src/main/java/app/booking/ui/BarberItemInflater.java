/*
 * Returns a LayoutInflater for the context of the given parent. The argument must be a ViewGroup,
 * or the cast throws ClassCastException.
 */
package app.booking.ui;

import android.view.ViewGroup;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class BarberItemInflater extends Lambda implements Function1 {
  public static final BarberItemInflater INSTANCE = new BarberItemInflater();

  public BarberItemInflater() {
    super(1);
  }

  @Override
  public Object invoke(Object parent) {
    return LayoutInflater.from(((ViewGroup) parent).getContext());
  }
}
