/*
 * Item decoration that adds a top gap above list items. computeOffsets casts the item to TopGap
 * and adds the height that gapFor returns, with TopSpacingHeight resolving the dimension resource.
 */
package booking.spacing;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import booking.spacing.BookingDecoration;
import app.decoration.BookingItemDecoration;

import kotlin.jvm.internal.Intrinsics;

public final class TopSpacingDecoration extends BookingItemDecoration {
   public final Context context;

   public TopSpacingDecoration(Context context) {
      super();
      Intrinsics.checkNotNullParameter(context, "context");
      this.context = context;
   }

   @Override
   public void computeOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state, BookingDecoration item) {
      // An item that is not a TopGap throws ClassCastException here, before the null checks.
      TopGap gap = (TopGap)item;
      Intrinsics.checkNotNullParameter(outRect, "outRect");
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(state, "state");
      int top = outRect.top;
      TopSpacingHeight height = new TopSpacingHeight(this, gap);
      // The result is added to the current top offset, so space already placed there is kept: 4 px
      // already set plus 16 px from gapFor gives 20.
      outRect.top = top + this.gapFor(gap, height);
   }
}
