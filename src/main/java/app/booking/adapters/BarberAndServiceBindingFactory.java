/*
 * Inflates the barber-and-service row without attaching it to the parent. It then looks up five
 * child views by ID in a fixed order and wraps them with the ConstraintLayout root in a
 * BarberAndServiceBinding. The chain stops at the first lookup that returns null, and that view's
 * ID goes into a NullPointerException.
 */
package app.booking.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import app.viewbinding.BarberAndServiceBinding;
import com.privovik.SquireMOTW.R;
import com.privovik.squireui.images.SquireAvatarView;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class BarberAndServiceBindingFactory extends Lambda implements Function2 {
   public static final BarberAndServiceBindingFactory INSTANCE = new BarberAndServiceBindingFactory();

   public BarberAndServiceBindingFactory() {
      super(2);
   }

   @Override
   public Object invoke(Object inflaterArg, Object rootArg) {
      LayoutInflater inflater = (LayoutInflater)inflaterArg;
      ViewGroup root = (ViewGroup)rootArg;
      View rootView = inflater.inflate(R.layout.item_booking_thank_you_barber_and_main_service, root, false);
      // missingId is set to each ID just before its lookup, so a null result leaves it naming the
      // absent view. For example, if barberAvatar is found but barberName is not, the chain falls
      // through with missingId equal to R.id.barberName.
      int missingId = R.id.barberAvatar;
      SquireAvatarView barberAvatar = (SquireAvatarView)ViewBindings.findChildViewById(rootView, R.id.barberAvatar);
      if (barberAvatar != null) {
         missingId = R.id.barberName;
         TextView barberName = (TextView)ViewBindings.findChildViewById(rootView, R.id.barberName);
         if (barberName != null) {
            missingId = R.id.serviceName;
            TextView serviceName = (TextView)ViewBindings.findChildViewById(rootView, R.id.serviceName);
            if (serviceName != null) {
               missingId = R.id.servicePrice;
               TextView servicePrice = (TextView)ViewBindings.findChildViewById(rootView, R.id.servicePrice);
               if (servicePrice != null) {
                  missingId = R.id.totalPrice;
                  TextView totalPrice = (TextView)ViewBindings.findChildViewById(rootView, R.id.totalPrice);
                  if (totalPrice != null) {
                     return new BarberAndServiceBinding((ConstraintLayout)rootView, barberAvatar, barberName, serviceName, servicePrice, totalPrice);
                  }
               }
            }
         }
      }

      // Reached only when some lookup returned null. The resource name makes the message readable
      // instead of showing a bare integer ID.
      String resourceName = rootView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
