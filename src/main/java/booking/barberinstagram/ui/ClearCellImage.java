/*
 * Callback that ends the loading look of a photo cell: it hides the shimmer and removes the
 * rounded placeholder background that BindInstagramCell set on the image view.
 */
package booking.barberinstagram.ui;

import app.viewbinding.ImageShimmerBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ClearCellImage extends Lambda implements Function0 {
   public final ImageShimmerBinding cell;

   public ClearCellImage(ImageShimmerBinding cell) {
      super(0);
      this.cell = cell;
   }

   @Override
   public final Unit invoke() {
      this.cell.shimmerLayout.hideShimmer();
      this.cell.imageView.setBackground(null);
      return Unit.INSTANCE;
   }
}
