package booking.barberinstagram.ui;

import es.AdapterDelegateViewBindingViewHolder;

import fw.Function1;

import gw.Intrinsics;
import gw.Lambda;

import stdlib.core.Unit;

/**
 * Sets up each holder by registering BindInstagramCell and HideCellShimmer, both capturing that
 * holder. The shared instance holds no state.
 */
public final class InstagramAdapterDelegate extends Lambda implements Function1 {
   public static final InstagramAdapterDelegate instance = new InstagramAdapterDelegate();

   public InstagramAdapterDelegate() {
      super(1);
   }

   @Override
   public Object invoke(Object holder) {
      AdapterDelegateViewBindingViewHolder viewHolder = (AdapterDelegateViewBindingViewHolder)holder;
      Intrinsics.e(viewHolder, "$this$adapterDelegateViewBinding");
      viewHolder.a(new BindInstagramCell(viewHolder));
      viewHolder.d(new HideCellShimmer(viewHolder));
      return Unit.INSTANCE;
   }
}
