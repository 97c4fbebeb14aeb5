/*
 * Inflates the title row of the alternative-time section and wraps it in a DualTextBinding. The
 * inflated layout's root must itself be a TextView, and that same view is passed as both arguments
 * of the binding.
 */
package app.booking.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.viewbinding.DualTextBinding;

import com.privovik.SquireMOTW.R;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class AlternativeTitleInflater extends Lambda implements Function2 {
  public static final AlternativeTitleInflater INSTANCE = new AlternativeTitleInflater();

  public AlternativeTitleInflater() {
    super(2);
  }

  @Override
  public Object invoke(Object inflaterArg, Object rootArg) {
    LayoutInflater inflater = (LayoutInflater) inflaterArg;
    ViewGroup root = (ViewGroup) rootArg;
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    Intrinsics.checkNotNullParameter(root, "root");
    // Inflates without attaching to root, leaving the recycler view to add the item view itself.
    View view = inflater.inflate(R.layout.item_booking_choose_time_alternative_title, root, false);
    // Throws NullPointerException with the message rootView if inflation returned null.
    Objects.requireNonNull(view, "rootView");
    // Throws ClassCastException if the layout's root view is not a TextView.
    TextView title = (TextView) view;
    return new DualTextBinding(title, title);
  }
}
