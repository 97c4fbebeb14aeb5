/*
 * Wraps a calendar container view and keeps its LinearLayout with id legendLayout, found once at
 * construction, for other code to fill.
 */
package calendar;

import android.view.View;
import android.widget.LinearLayout;

import com.privovik.SquireMOTW.R;

import kotlin.jvm.internal.Intrinsics;

import com.kizitonwose.calendarview.ui.ViewContainer;

public final class LegendViewHolder extends ViewContainer {
    public final LinearLayout legendLayout;

    public LegendViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        this.legendLayout = (LinearLayout)view.findViewById(R.id.legendLayout);
    }
}
