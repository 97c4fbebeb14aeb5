package booking.spacing;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.decoration.BookingItem;
import app.decoration.BookingItemDecoration;

import gw.Intrinsics;

/**
 * Adds a RightGap's size to the right offset of its view.
 */
public final class RightSpacingDecoration extends BookingItemDecoration {
   public final Context context;

   public RightSpacingDecoration(Context context) {
      super();
      Intrinsics.e(context, "context");
      this.context = context;
   }

   @Override
   public void computeOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state, BookingItem item) {
      // The item must be a RightGap, or the cast throws.
      RightGap gap = (RightGap)item;
      Intrinsics.e(outRect, "outRect");
      Intrinsics.e(view, "view");
      Intrinsics.e(parent, "parent");
      Intrinsics.e(state, "state");
      int right = outRect.right;
      RightSpacingWidth width = new RightSpacingWidth(this, gap);
      // Adds to the existing right offset rather than overwriting it; 4 already set plus a 16 gap
      // gives 20.
      outRect.right = right + this.gapFor(gap, width);
   }
}
