/*
 * Item decoration that adds a bottom gap under list items. computeOffsets casts the decoration
 * item to BottomGap and adds the pixel size that gapFor returns, using BottomSpacingHeight to
 * resolve the gap's dimension resource.
 */
package booking.spacing;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import booking.spacing.BookingDecoration;
import app.decoration.BookingItemDecoration;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSpacingDecoration extends BookingItemDecoration {
   public final Context context;

   public BottomSpacingDecoration(Context context) {
      super();
      Intrinsics.checkNotNullParameter(context, "context");
      this.context = context;
   }

   @Override
   public void computeOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state, BookingDecoration item) {
      // The cast runs before the null checks, so an item of another gap type fails with
      // ClassCastException first.
      BottomGap gap = (BottomGap)item;
      Intrinsics.checkNotNullParameter(outRect, "outRect");
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(state, "state");
      int bottom = outRect.bottom;
      BottomSpacingHeight height = new BottomSpacingHeight(this, gap);
      // The gap is added to the existing bottom offset, so any space already set there is kept.
      outRect.bottom = bottom + this.gapFor(gap, height);
   }
}
