package booking.barberinstagram.ui;

import androidx.fragment.app.s0_2;

import app.images.ImageLoadListener;
import app.viewbinding.ImageShimmerBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import es.AdapterDelegateViewBindingViewHolder;

import fw.Function1;

import gw.Intrinsics;
import gw.Lambda;

import java.util.List;

import q8.CenterCrop;
import q8.RoundedCorners;

import stdlib.core.Unit;

/**
 * Bind step: payloads are ignored. Every bind restarts the shimmer, resets the placeholder and
 * starts a new Glide load into imageView.
 */
public final class BindInstagramCell extends Lambda implements Function1 {
   public final AdapterDelegateViewBindingViewHolder<InstagramPhotoItem, ImageShimmerBinding> adapter;

   public BindInstagramCell(AdapterDelegateViewBindingViewHolder<InstagramPhotoItem, ImageShimmerBinding> adapter) {
      super(1);
      this.adapter = adapter;
   }

   @Override
   public Object invoke(Object payloads) {
      Intrinsics.e((List)payloads, "it");
      AdapterDelegateViewBindingViewHolder<InstagramPhotoItem, ImageShimmerBinding> holder = this.adapter;
      ImageShimmerBinding binding = holder.a;
      binding.shimmerLayout.showShimmer(true);
      // The shimmer and this rounded placeholder stay until ClearCellImage runs. Center crop is
      // applied before the corner rounding, so corners are cut on the cropped image.
      binding.imageView.setBackgroundResource(com.privovik.SquireMOTW.R.drawable.background_rounded_8);
      ((RequestBuilder)Glide.with(holder.itemView).j(holder.b().photo.image.url).s(new CenterCrop(), new RoundedCorners(s0_2.a(holder.itemView, "itemView.resources", 8)))).u(new ImageLoadListener(null, new ClearCellImage(binding), 1, null)).C(binding.imageView);
      return Unit.INSTANCE;
   }
}
