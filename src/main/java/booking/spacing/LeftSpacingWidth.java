/*
 * Resolves a LeftGap's dimension resource to pixels with the decoration's context.
 * getDimensionPixelSize rounds, so 12 dp at density 1.5 gives 18 px.
 */
package booking.spacing;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LeftSpacingWidth extends Lambda implements Function0 {
   public final LeftSpacingDecoration decoration;
   public final LeftGap spacingItem;

   public LeftSpacingWidth(LeftSpacingDecoration decoration, LeftGap spacingItem) {
      super(0);
      this.decoration = decoration;
      this.spacingItem = spacingItem;
   }

   @Override
   public final Integer invoke() {
      return Integer.valueOf(this.decoration.context.getResources().getDimensionPixelSize(this.spacingItem.getGap()));
   }
}
