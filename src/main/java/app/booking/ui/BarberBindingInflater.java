package app.booking.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.viewbinding.BookingTimeListBinding;

import fw.Function2;

import gw.Intrinsics;
import gw.Lambda;

/**
 * Stateless, so one INSTANCE is shared. attachToParent is false because RecyclerView adds holder
 * views to the parent itself.
 */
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
