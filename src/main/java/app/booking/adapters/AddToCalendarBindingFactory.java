/*
 * Builds the binding for the add-to-calendar row. It inflates the row layout from the given
 * inflater and parent ViewGroup, then wraps the button that forms the layout's root.
 */
package app.booking.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import app.viewbinding.ButtonBinding;
import com.privovik.SquireMOTW.R;
import com.google.android.material.button.MaterialButton;
import java.util.Objects;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddToCalendarBindingFactory extends Lambda implements Function2 {
   public static final AddToCalendarBindingFactory INSTANCE = new AddToCalendarBindingFactory();

   public AddToCalendarBindingFactory() {
      super(2);
   }

   @Override
   public Object invoke(Object inflaterArg, Object rootArg) {
      LayoutInflater inflater = (LayoutInflater)inflaterArg;
      ViewGroup root = (ViewGroup)rootArg;
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      Intrinsics.checkNotNullParameter(root, "root");
      // The parent is passed only so its layout parameters apply; the view is returned unattached.
      boolean attachToRoot = false;
      View rootView = inflater.inflate(R.layout.item_booking_thank_you_add_to_calendar, root, attachToRoot);
      Objects.requireNonNull(rootView, "rootView");
      // The layout's root must itself be a MaterialButton, so one view serves as both root and
      // button of the binding.
      MaterialButton button = (MaterialButton)rootView;
      return new ButtonBinding(button, button);
   }
}
