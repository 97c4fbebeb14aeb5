/*
 * Holds the views of one calendar day cell, the number text and the background circle, for
 * CalendarDayAdapter to style on each bind. The click listener is wired once in the constructor,
 * and the adapter stores the shown date in day.
 */
package calendar;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.privovik.SquireMOTW.R;
import com.google.android.material.textview.MaterialTextView;

import app.addtip.TipClickHandler;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;

import com.kizitonwose.calendarview.model.CalendarDay;

import com.kizitonwose.calendarview.ui.ViewContainer;

public final class DayViewHolder extends ViewContainer {
    /**
     * Set by CalendarDayAdapter.bind; null until the first bind.
     */
    public CalendarDay day;
    public final AppCompatImageView backgroundCircle;
    public final MaterialTextView dayText;

    public DayViewHolder(View view, OnDayClickListener onClickListener) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        this.backgroundCircle = (AppCompatImageView)view.findViewById(R.id.backgroundCircle);
        View dayTextView = view.findViewById(R.id.calendarDayText);
        Intrinsics.checkNotNullExpressionValue(dayTextView, "view.findViewById(R.id.calendarDayText)");
        this.dayText = (MaterialTextView)dayTextView;
        // The handler receives this holder and the listener, so the current value of day is
        // reachable when a click arrives.
        view.setOnClickListener((new TipClickHandler(this, onClickListener, 6)));
    }

    /**
     * Receives the date of a clicked day.
     */
    public static interface OnDayClickListener {
        void onDayClick(LocalDate day);
    }
}
