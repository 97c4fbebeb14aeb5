/*
 * Fills a barber-and-service row each time its holder is bound. The holder is captured at
 * construction and supplies both the binding and the current item, so one binder serves every
 * rebind of that holder. The avatar gets the barber's initials and photo URL. Four text views get
 * Text values resolved against the holder's Context. The payload list is only null-checked.
 */
package app.booking.adapters;

import android.content.Context;
import android.widget.TextView;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import app.viewbinding.BarberAndServiceBinding;
import com.privovik.squireui.images.SquireAvatarView;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BarberAndServiceBinder extends Lambda implements Function1 {
   public final AdapterDelegateViewBindingViewHolder<BookingThankYouBarberAndMainServiceListItem, BarberAndServiceBinding> item;

   public BarberAndServiceBinder(AdapterDelegateViewBindingViewHolder<BookingThankYouBarberAndMainServiceListItem, BarberAndServiceBinding> item) {
      super(1);
      this.item = item;
   }

   @Override
   public Object invoke(Object it) {
      Intrinsics.checkNotNullParameter((List)it, "it");
      AdapterDelegateViewBindingViewHolder<BookingThankYouBarberAndMainServiceListItem, BarberAndServiceBinding> holder = this.item;
      BarberAndServiceBinding binding = holder.getBinding();
      SquireAvatarView barberAvatar = binding.barberAvatar;
      barberAvatar.setState(new SquireAvatarView.AvatarState.Load(holder.getItem().getBarberInitials(), holder.getItem().getBarberPhotoUrl()));
      TextView barberName = binding.barberName;
      Context context = holder.getContext();
      // Each Text is resolved at bind time with the holder's Context, so the shown string comes
      // from that Context rather than from the item.
      barberName.setText(holder.getItem().getBarberName().resolve(context));
      TextView totalPrice = binding.totalPrice;
      context = holder.getContext();
      totalPrice.setText(holder.getItem().getTotalPrice().resolve(context));
      TextView serviceName = binding.serviceName;
      context = holder.getContext();
      serviceName.setText(holder.getItem().getServiceName().resolve(context));
      TextView servicePrice = binding.servicePrice;
      context = holder.getContext();
      servicePrice.setText(holder.getItem().getServicePrice().resolve(context));
      return Unit.INSTANCE;
   }
}
