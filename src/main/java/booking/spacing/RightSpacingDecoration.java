/*
 * Item decoration that adds a right gap beside list items. computeOffsets casts the item to
 * RightGap and adds the width from gapFor, which is given RightSpacingWidth to resolve the
 * dimension.
 */
package booking.spacing;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import booking.spacing.BookingDecoration;
import app.decoration.BookingItemDecoration;

import kotlin.jvm.internal.Intrinsics;

public final class RightSpacingDecoration extends BookingItemDecoration {
   public final Context context;

   public RightSpacingDecoration(Context context) {
      super();
      Intrinsics.checkNotNullParameter(context, "context");
      this.context = context;
   }

   @Override
   public void computeOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state, BookingDecoration item) {
      // An item that is not a RightGap throws ClassCastException here, before the null checks.
      RightGap gap = (RightGap)item;
      Intrinsics.checkNotNullParameter(outRect, "outRect");
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(state, "state");
      int right = outRect.right;
      RightSpacingWidth width = new RightSpacingWidth(this, gap);
      // Adding to outRect.right keeps any right offset already written there instead of
      // overwriting it.
      outRect.right = right + this.gapFor(gap, width);
   }
}
