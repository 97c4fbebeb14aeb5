/*
 * Stateless setup block, shared through the singleton instance, that wires each photo view holder.
 * BindInstagramCell runs on every bind, and HideCellShimmer runs when the view detaches from the
 * window.
 */
package booking.barberinstagram.ui;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class InstagramAdapterDelegate extends Lambda implements Function1 {
   public static final InstagramAdapterDelegate instance = new InstagramAdapterDelegate();

   public InstagramAdapterDelegate() {
      super(1);
   }

   @Override
   public Object invoke(Object holder) {
      AdapterDelegateViewBindingViewHolder viewHolder = (AdapterDelegateViewBindingViewHolder)holder;
      Intrinsics.checkNotNullParameter(viewHolder, "$this$adapterDelegateViewBinding");
      // Each callback captures this holder, so one pair of callbacks is created per holder.
      viewHolder.bind(new BindInstagramCell(viewHolder));
      viewHolder.onViewDetachedFromWindow(new HideCellShimmer(viewHolder));
      return Unit.INSTANCE;
   }
}
