/*
 * Binds one photo cell. On each bind it shows the shimmer, sets a rounded placeholder background
 * and starts a Glide load of the photo URL into the image view. ClearCellImage is handed to the
 * load listener as its callback.
 */
package booking.barberinstagram.ui;


import app.images.ImageLoadListener;
import app.viewbinding.ImageShimmerBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import kotlin.Unit;

public final class BindInstagramCell extends Lambda implements Function1 {
   public final AdapterDelegateViewBindingViewHolder<InstagramPhotoItem, ImageShimmerBinding> adapter;

   public BindInstagramCell(AdapterDelegateViewBindingViewHolder<InstagramPhotoItem, ImageShimmerBinding> adapter) {
      super(1);
      this.adapter = adapter;
   }

   @Override
   public Object invoke(Object payloads) {
      // The payload list is only null-checked, so the cell is rebound in full whatever the
      // payloads hold.
      Intrinsics.checkNotNullParameter((List)payloads, "it");
      AdapterDelegateViewBindingViewHolder<InstagramPhotoItem, ImageShimmerBinding> holder = this.adapter;
      ImageShimmerBinding binding = holder.getBinding();
      binding.shimmerLayout.showShimmer(true);
      binding.imageView.setBackgroundResource(com.privovik.SquireMOTW.R.drawable.background_rounded_8);
      // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped bitmap. The
      // radius is 8 dp in pixels: density 2.75 gives Math.round(22.0) = 22 px, and density 1.5
      // gives 12 px.
      Glide.with(holder.itemView).load(holder.getItem().photo.getPhoto().getUrl()).transform(new CenterCrop(), new RoundedCorners(Math.round(8 * holder.itemView.getResources().getDisplayMetrics().density))).listener(new ImageLoadListener(null, new ClearCellImage(binding))).into(binding.imageView);
      return Unit.INSTANCE;
   }
}
