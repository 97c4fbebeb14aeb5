/*
 * Handles a time-slot cell's bind with payloads. It passes the holder and the first payload, or
 * null when there is none, to bindContent. Then, only when the holder's item is not unavailable,
 * it runs hideView, sets alpha to 1 and runs showView on the holder, in that order.
 */
package app.booking.ui;

import java.util.List;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import app.list.ListItem;
import app.ui.selection.Selectable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TimeSlotPayloadUpdater extends Lambda implements Function1 {
   public final Function2 bindContent;
   public final AdapterDelegateViewBindingViewHolder holder;
   public final Function1 hideView;
   public final Function2 setAlpha;
   public final Function1 showView;

   public TimeSlotPayloadUpdater(Function2 bindContent, AdapterDelegateViewBindingViewHolder holder, Function1 hideView, Function2 setAlpha, Function1 showView) {
      super(1);
      this.bindContent = bindContent;
      this.holder = holder;
      this.hideView = hideView;
      this.setAlpha = setAlpha;
      this.showView = showView;
   }

   @Override
   public Object invoke(Object payloadArg) {
      List payload = (List)payloadArg;
      Intrinsics.checkNotNullParameter(payload, "payload");
      // Only the first payload is used; an empty list, which RecyclerView sends for a full bind,
      // passes null.
      this.bindContent.invoke(this.holder, !payload.isEmpty() ? (ListItem)payload.get(0) : null);
      // Unavailable slots skip the visibility and alpha reset and keep whatever state bindContent
      // left.
      if (!((Selectable)this.holder.getItem()).isUnavailable()) {
         this.hideView.invoke(this.holder);
         this.setAlpha.invoke(this.holder, 1.0F);
         this.showView.invoke(this.holder);
      }

      return Unit.INSTANCE;
   }
}
