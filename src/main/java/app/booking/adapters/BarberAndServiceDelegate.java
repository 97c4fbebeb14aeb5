/*
 * Runs once per new barber-and-service holder and registers a BarberAndServiceBinder made for that
 * holder as its bind step. Later binds then read whatever item the holder holds at that time.
 */
package app.booking.adapters;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BarberAndServiceDelegate extends Lambda implements Function1 {
   public static final BarberAndServiceDelegate INSTANCE = new BarberAndServiceDelegate();

   public BarberAndServiceDelegate() {
      super(1);
   }

   @Override
   public Object invoke(Object o) {
      AdapterDelegateViewBindingViewHolder holder = (AdapterDelegateViewBindingViewHolder)o;
      Intrinsics.checkNotNullParameter(holder, "$this$adapterDelegateViewBinding");
      holder.bind(new BarberAndServiceBinder(holder));
      return Unit.INSTANCE;
   }
}
