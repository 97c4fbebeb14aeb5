/*
 * Resolves a BottomGap's dimension resource to pixels through the decoration's context.
 * getDimensionPixelSize rounds the value, so an 8 dp dimension on a density 2.0 screen gives 16.
 */
package booking.spacing;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class BottomSpacingHeight extends Lambda implements Function0 {
   public final BottomSpacingDecoration decoration;
   public final BottomGap spacingItem;

   public BottomSpacingHeight(BottomSpacingDecoration decoration, BottomGap spacingItem) {
      super(0);
      this.decoration = decoration;
      this.spacingItem = spacingItem;
   }

   @Override
   public final Integer invoke() {
      return Integer.valueOf(this.decoration.context.getResources().getDimensionPixelSize(this.spacingItem.getGap()));
   }
}
