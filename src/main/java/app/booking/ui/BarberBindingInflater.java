/*
 * Creates the BookingTimeListBinding for a list row from the given layout inflater and parent,
 * without attaching the view to the parent. Both arguments are checked non-null.
 * AlternativeBarbersDelegate and NextAvailableDelegate cast their holder bindings to this type to
 * reach its recyclerView.
 */
package app.booking.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.viewbinding.BookingTimeListBinding;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BarberBindingInflater extends Lambda implements Function2 {
  public static final BarberBindingInflater INSTANCE = new BarberBindingInflater();

  public BarberBindingInflater() {
    super(2);
  }

  @Override
  public Object invoke(Object inflaterArg, Object rootArg) {
    LayoutInflater inflater = (LayoutInflater) inflaterArg;
    ViewGroup root = (ViewGroup) rootArg;
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    Intrinsics.checkNotNullParameter(root, "root");
    return BookingTimeListBinding.inflate(inflater, root, false);
  }
}
