/*
 * Resolves a TopGap's dimension resource to pixels with the decoration's context.
 * getDimensionPixelSize rounds fractional results, so 16 dp at density 3.0 gives 48 px.
 */
package booking.spacing;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class TopSpacingHeight extends Lambda implements Function0 {
   public final TopSpacingDecoration decoration;
   public final TopGap spacingItem;

   public TopSpacingHeight(TopSpacingDecoration decoration, TopGap spacingItem) {
      super(0);
      this.decoration = decoration;
      this.spacingItem = spacingItem;
   }

   @Override
   public final Integer invoke() {
      return Integer.valueOf(this.decoration.context.getResources().getDimensionPixelSize(this.spacingItem.getGap()));
   }
}
