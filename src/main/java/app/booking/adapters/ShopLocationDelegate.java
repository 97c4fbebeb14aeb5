package app.booking.adapters;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import app.viewbinding.ShopLocationBinding;
import booking.lorvidor.ui.ItemClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShopLocationDelegate extends Lambda implements Function1 {
   public final Function1<String, Unit> onClick;

   public ShopLocationDelegate(Function1<? super String, Unit> onClick) {
      super(1);
      this.onClick = (Function1<String, Unit>)onClick;
   }

   @Override
   public Object invoke(Object o) {
      AdapterDelegateViewBindingViewHolder holder = (AdapterDelegateViewBindingViewHolder)o;
      Intrinsics.checkNotNullParameter(holder, "$this$adapterDelegateViewBinding");
      ((ShopLocationBinding)holder.binding).shopDirections.setOnClickListener(new ItemClickListener(this.onClick, holder, 3));
      ((ShopLocationBinding)holder.binding).shopLocationImage.setClipToOutline(true);
      // Only the directions view is clickable. The listener and image clipping are set once per
      // holder, while the binder runs on every bind.
      holder.bind(new ShopLocationListItemBinder(holder));
      return Unit.INSTANCE;
   }
}
