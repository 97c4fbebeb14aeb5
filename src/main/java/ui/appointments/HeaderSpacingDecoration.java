/*
 * Sets each RecyclerView row's top spacing from its adapter view type. Type 0 rows get 32dp and
 * type 1 rows get 20dp. A type 2 row's gap depends on the nearest earlier row whose type is not 2.
 * Unknown types, or no attached adapter, leave the offset untouched and send an error report.
 */
package ui.appointments;

import android.graphics.Rect;
import android.view.View;

import app.ui.DimenUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.privovik.common.logging.ErrorReporter;

public final class HeaderSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        Integer viewType = adapter == null ? null : adapter.getItemViewType(position);
        if (viewType != null && viewType == 0) {
            outRect.top = DimenUtils.dpToPx(32, view.getResources());
        } else if (viewType != null && viewType == 1) {
            outRect.top = DimenUtils.dpToPx(20, view.getResources());
        } else if (viewType != null && viewType == 2) {
            RecyclerView.Adapter<?> adapter3;
            Integer viewType3 = null;
            // Rows three, two and one above are each read only when that position exists, so near
            // the top of the list the missing lookups stay null.
            if (position > 2 && (adapter3 = parent.getAdapter()) != null) {
                viewType3 = adapter3.getItemViewType(position - 3);
            }
            RecyclerView.Adapter<?> adapter2;
            Integer viewType2 = null;
            if (position > 1 && (adapter2 = parent.getAdapter()) != null) {
                viewType2 = adapter2.getItemViewType(position - 2);
            }
            Integer viewType1 = null;
            if (position > 0) {
                RecyclerView.Adapter<?> adapter1 = parent.getAdapter();
                if (adapter1 != null) {
                    viewType1 = adapter1.getItemViewType(position - 1);
                }
            }
            // Spacing follows the closest earlier row that is not of type 2, looking back up to three rows.
            Integer previousType;
            // A missing previous row counts as type 0. So a type 2 row at position 0 gets 20dp.
            // With types 0, 2, 2, the third row also gets 20dp, because the search skips one type
            // 2 row and finds type 0.
            if (viewType1 == null) {
                previousType = 0;
            } else if (viewType1 != 2) {
                previousType = viewType1;
            } else if (viewType2 == null) {
                previousType = 0;
            } else if (viewType2 != 2) {
                previousType = viewType2;
            } else {
                // After two type 2 rows, the row three back is used as is. If it is also type 2
                // the gap is 8dp; at position 2 it is null, which falls to the error report.
                previousType = viewType3;
            }
            // Under a type 1 row a type 2 row gets 10dp, and under a type 0 row it gets 20dp.
            if (previousType != null && previousType == 0) {
                outRect.top = DimenUtils.dpToPx(20, view.getResources());
            } else if (previousType != null && previousType == 1) {
                outRect.top = DimenUtils.dpToPx(10, view.getResources());
            } else if (previousType != null && previousType == 2) {
                outRect.top = DimenUtils.dpToPx(8, view.getResources());
            } else {
                ErrorReporter.INSTANCE.report("Unexpected view type");
            }
        } else {
            ErrorReporter.INSTANCE.report("Unexpected view type");
        }
    }
}
