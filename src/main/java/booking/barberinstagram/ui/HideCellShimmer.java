/*
 * Detach callback that InstagramAdapterDelegate registers for each photo holder; it hides the
 * cell's shimmer when the view leaves the window.
 */
package booking.barberinstagram.ui;

import app.viewbinding.ImageShimmerBinding;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class HideCellShimmer extends Lambda implements Function0 {
   public final AdapterDelegateViewBindingViewHolder<InstagramPhotoItem, ImageShimmerBinding> adapter;

   public HideCellShimmer(AdapterDelegateViewBindingViewHolder<InstagramPhotoItem, ImageShimmerBinding> adapter) {
      super(0);
      this.adapter = adapter;
   }

   @Override
   public final Unit invoke() {
      // The binding is fetched from the holder at call time rather than captured, so this acts on
      // the holder's current binding.
      this.adapter.getBinding().shimmerLayout.hideShimmer();
      return Unit.INSTANCE;
   }
}
