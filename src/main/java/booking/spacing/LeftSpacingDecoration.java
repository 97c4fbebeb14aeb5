/*
 * Item decoration that adds a left gap beside list items. It casts the decoration item to LeftGap
 * and adds the pixel width that gapFor returns, with LeftSpacingWidth resolving the gap resource.
 */
package booking.spacing;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import booking.spacing.BookingDecoration;
import app.decoration.BookingItemDecoration;

import kotlin.jvm.internal.Intrinsics;

public final class LeftSpacingDecoration extends BookingItemDecoration {
   public final Context context;

   public LeftSpacingDecoration(Context context) {
      super();
      Intrinsics.checkNotNullParameter(context, "context");
      this.context = context;
   }

   @Override
   public void computeOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state, BookingDecoration item) {
      // An item that is not a LeftGap throws ClassCastException here, before any parameter is
      // checked.
      LeftGap gap = (LeftGap)item;
      Intrinsics.checkNotNullParameter(outRect, "outRect");
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(state, "state");
      int left = outRect.left;
      LeftSpacingWidth width = new LeftSpacingWidth(this, gap);
      // The gap is added to the existing left offset rather than replacing it, so offsets already
      // set on outRect are kept.
      outRect.left = left + this.gapFor(gap, width);
   }
}
