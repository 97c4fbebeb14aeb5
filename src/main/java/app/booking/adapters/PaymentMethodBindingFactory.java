/*
 * Inflates the payment-method row without attaching it, then finds the icon, status and title
 * views in that order. It wraps them with the ConstraintLayout root in a PaymentMethodBinding. The
 * first lookup that returns null ends the chain, and its ID is reported in a NullPointerException.
 */
package app.booking.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import app.viewbinding.PaymentMethodBinding;
import com.privovik.SquireMOTW.R;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PaymentMethodBindingFactory extends Lambda implements Function2 {
   public static final PaymentMethodBindingFactory INSTANCE = new PaymentMethodBindingFactory();

   public PaymentMethodBindingFactory() {
      super(2);
   }

   @Override
   public Object invoke(Object inflaterArg, Object rootArg) {
      LayoutInflater inflater = (LayoutInflater)inflaterArg;
      ViewGroup root = (ViewGroup)rootArg;
      View rootView = inflater.inflate(R.layout.item_booking_thank_you_payment_method, root, false);
      // The icon and title IDs come from library R classes rather than the app's own. The inflated
      // layout has to carry views with those ID values for these lookups to succeed. missingId
      // always names the lookup about to run.
      int missingId = com.google.firebase.R.id.icon;
      ImageView icon = (ImageView)ViewBindings.findChildViewById(rootView, com.google.firebase.R.id.icon);
      if (icon != null) {
         missingId = R.id.status;
         TextView status = (TextView)ViewBindings.findChildViewById(rootView, R.id.status);
         if (status != null) {
            missingId = com.stripe.android.R.id.title;
            TextView title = (TextView)ViewBindings.findChildViewById(rootView, com.stripe.android.R.id.title);
            if (title != null) {
               return new PaymentMethodBinding((ConstraintLayout)rootView, icon, status, title);
            }
         }
      }

      // Only reached after a failed lookup. The resource name of missingId identifies which of the
      // three views was absent.
      String resourceName = rootView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
