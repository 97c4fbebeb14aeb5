/*
 * Fills a payment-method row each time its holder is bound. The title Text and icon Image are
 * resolved against the holder's Context. The optional ClickAction sets up the status label and
 * also decides whether that label is visible. The holder is captured at construction, so each bind
 * reads the item the holder currently holds.
 */
package app.booking.adapters;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import app.ui.style.ClickAction;
import app.viewbinding.PaymentMethodBinding;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PaymentMethodBinder extends Lambda implements Function1 {
   public final AdapterDelegateViewBindingViewHolder<TitledIconItem, PaymentMethodBinding> item;

   public PaymentMethodBinder(AdapterDelegateViewBindingViewHolder<TitledIconItem, PaymentMethodBinding> item) {
      super(1);
      this.item = item;
   }

   @Override
   public Object invoke(Object it) {
      Intrinsics.checkNotNullParameter((List)it, "it");
      AdapterDelegateViewBindingViewHolder<TitledIconItem, PaymentMethodBinding> holder = this.item;
      PaymentMethodBinding binding = holder.getBinding();
      TextView title = binding.title;
      Context context = holder.getContext();
      title.setText(holder.getItem().title.resolve(context));
      ImageView icon = binding.icon;
      context = holder.getContext();
      icon.setImageDrawable(holder.getItem().icon.resolveDrawable(context));
      ClickAction clickAction = holder.getItem().clickAction;
      // With a null clickAction the status view is not set up here. The visibility step below then
      // hides it, so any setup left from an earlier item on a recycled holder is not seen.
      if (clickAction != null) {
         TextView status = binding.status;
         Intrinsics.checkNotNullExpressionValue(status, "status");
         clickAction.apply(status);
      }

      // The status label is only shown when the item has an action
      TextView statusView = binding.status;
      Intrinsics.checkNotNullExpressionValue(statusView, "status");
      int hasClickAction = holder.getItem().clickAction != null ? 1 : 0;
      // 8 and 0 are the values of View.GONE and View.VISIBLE. For example, a null clickAction
      // gives hasClickAction 0, so visibility stays 8 and the label takes no space.
      byte visibility = 8;
      if (hasClickAction != 0) {
         visibility = 0;
      }

      statusView.setVisibility(visibility);
      return Unit.INSTANCE;
   }
}
