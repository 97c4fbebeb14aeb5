/*
 * Runs once per new payment-method holder and registers a PaymentMethodBinder for it. Each later
 * bind of that holder then repaints title, icon and status from its current item.
 */
package app.booking.adapters;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PaymentMethodDelegate extends Lambda implements Function1 {
   public static final PaymentMethodDelegate INSTANCE = new PaymentMethodDelegate();

   public PaymentMethodDelegate() {
      super(1);
   }

   @Override
   public Object invoke(Object o) {
      AdapterDelegateViewBindingViewHolder holder = (AdapterDelegateViewBindingViewHolder)o;
      Intrinsics.checkNotNullParameter(holder, "$this$adapterDelegateViewBinding");
      holder.bind(new PaymentMethodBinder(holder));
      return Unit.INSTANCE;
   }
}
