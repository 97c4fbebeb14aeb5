/*
 * Renders each day cell of a month calendar from the state returned by a
 * CalendarViewModelProvider. The calendar library calls create for each cell view, which also
 * resolves the two text colours, and then bind for each date that cell shows, so create must run
 * before bind for the colours to be set. bind reads dayValues, selectedDate and today from the
 * state and layers three effects on a DayViewHolder: a tinted circle for load, a selection ring
 * and a dot under today's number. The click listener is passed on to each holder.
 */
package calendar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import app.choosetime.AppointmentContract;

import com.fullstory.instrumentation.InstrumentInjector;
import com.privovik.SquireMOTW.R;
import com.google.android.material.textview.MaterialTextView;
import com.kizitonwose.calendarview.model.CalendarDay;
import com.kizitonwose.calendarview.model.DayOwner;
import com.kizitonwose.calendarview.ui.DayBinder;
import com.kizitonwose.calendarview.ui.ViewContainer;

import kotlin.jvm.internal.Intrinsics;

import com.privovik.common.logging.ErrorReporter;


public final class CalendarDayAdapter implements DayBinder {
    /**
     * Asked on every bind, so each cell reflects the current state rather than one captured at
     * construction.
     */
    public final CalendarViewModelProvider viewModelProvider;
    public final DayViewHolder.OnDayClickListener onClickListener;


    public CalendarDayAdapter(CalendarViewModelProvider viewModelProvider, DayViewHolder.OnDayClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(viewModelProvider, "viewModelProvider");
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        this.viewModelProvider = viewModelProvider;
        this.onClickListener = onClickListener;
    }

    /**
     * Text colour for days without load; stays 0 until create has run.
     */
    public int inactiveColor = 0;
    /**
     * Text colour for numbers drawn on a filled circle; also set in create.
     */
    public int activeColor = 0;




    @Override
    public ViewContainer create(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        // Both colours are re-read from resources on every create, and all holders share the
        // latest values because they live on the adapter.
        inactiveColor = ContextCompat.getColor(context, R.color.primaryLabel);
        context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        activeColor = ContextCompat.getColor(context, R.color.invertedLabel);
        return new DayViewHolder(view, this.onClickListener);
    }

    @Override
    public void bind(ViewContainer viewHolder, CalendarDay item) {
        // The library hands back the container made by create, so the cast holds for containers
        // from this binder.
        DayViewHolder dayContainer = (DayViewHolder)viewHolder;
        Intrinsics.checkNotNullParameter(dayContainer, "dayContainer");
        // Stored so the holder knows which date it shows, since one cell is reused across dates.
        dayContainer.day = item;
        dayContainer.dayText.setText((CharSequence)String.valueOf(item.getDate().getDayOfMonth()));
        AppointmentContract.ViewState viewState = this.viewModelProvider.getViewModel();
        // With no state only the day number text is set.
        if (viewState == null) {
            ErrorReporter.INSTANCE.warn("Trying to bind null view model");
        } else {
            // Only days of the displayed month get styling; days from neighbouring months are
            // hidden but keep their space.
            if (item.getOwner() == DayOwner.THIS_MONTH) {
                // Reset because a reused cell may have been hidden as an out-of-month day.
                dayContainer.dayText.setVisibility(View.VISIBLE);
                Double dayValue = viewState.dayValues.get(item.getDate());
                // A missing entry counts as 0, so the day is unoccupied: no entry or 0.0 gives
                // false, 0.3 gives true.
                boolean isOccupied = (dayValue != null ? dayValue.doubleValue() : 0.0D) > 0;
                // The raw value, possibly null, is recorded on the cell view.
                dayContainer.getView().setTag(R.id.calendar_load, dayValue);
                if (isOccupied) {
                    dayContainer.dayText.setTextColor(this.activeColor);
                    dayContainer.backgroundCircle.setVisibility(View.VISIBLE);
                    ImageView backgroundCircle = dayContainer.backgroundCircle;
                    Context context = dayContainer.getView().getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "dayContainer.view.context");
                    // Darker shades mark busier days.
                    int tintColor;
                    // dayValue is non-null here because isOccupied needs it above 0. Example: 0.6
                    // fails > 0.75 and passes > 0.5, giving primaryColorDark; exactly 0.25 falls
                    // through to primaryColorLight since each test is strict.
                    if (dayValue > 0.75) {
                        tintColor = ContextCompat.getColor(context, R.color.primaryColorDarker);
                    } else if (dayValue > 0.5) {
                        tintColor = ContextCompat.getColor(context, R.color.primaryColorDark);
                    } else if (dayValue > 0.25) {
                        tintColor = ContextCompat.getColor(context, R.color.primaryColor);
                    } else if (dayValue > 0.0) {
                        tintColor = ContextCompat.getColor(context, R.color.primaryColorLight);
                    } else {
                        tintColor = ContextCompat.getColor(context, R.color.transparent);
                    }

                    // The view keeps this tint and applies it to the circle drawable set as
                    // background on the next line.
                    backgroundCircle.setBackgroundTintList(ColorStateList.valueOf(tintColor));
                    dayContainer.backgroundCircle.setBackgroundResource(R.drawable.background_selected_date);
                } else {
                    dayContainer.dayText.setTextColor(this.inactiveColor);
                    // Clearing the background drops a tinted circle left from an earlier occupied
                    // date.
                    dayContainer.backgroundCircle.setBackground((Drawable)null);
                    // INVISIBLE, not GONE, so the cell keeps its size and the grid does not shift.
                    dayContainer.backgroundCircle.setVisibility(View.INVISIBLE);
                }

                // The selection ring is the image of the same view, drawn over its background
                // circle, so a selected day shows even when unoccupied.
                if (Intrinsics.areEqual(viewState.selectedDate, item.getDate())) {
                    dayContainer.getView().setTag(R.id.calendar_is_selected, true);
                    // Overrides the INVISIBLE set above for unoccupied days.
                    dayContainer.backgroundCircle.setVisibility(View.VISIBLE);
                    int selectedBackground;
                    // White ring over a filled circle, black ring on an empty cell.
                    if (isOccupied) {
                        selectedBackground = R.drawable.background_selected_date_white;
                    } else {
                        selectedBackground = R.drawable.background_selected_date_black;
                    }
                    setTrackedImageResource(dayContainer.backgroundCircle, selectedBackground);
                } else {
                    dayContainer.getView().setTag(R.id.calendar_is_selected, false);
                    // Clearing the image removes a ring left from an earlier selection of this
                    // reused cell.
                    dayContainer.backgroundCircle.setImageDrawable((Drawable)null);
                    // 4 is View.INVISIBLE and 0 is View.VISIBLE, restoring occupancy visibility
                    // after an earlier bind may have made it visible.
                    dayContainer.backgroundCircle.setVisibility(!isOccupied ? 4 : 0);
                }

                // Today gets a dot as the bottom compound drawable of the number, white on a
                // filled circle and black on an empty cell.
                if (Intrinsics.areEqual(viewState.today, item.getDate())) {
                    dayContainer.getView().setTag(R.id.calendar_is_today, true);
                    MaterialTextView dayText = dayContainer.dayText;
                    int dotDrawable = isOccupied ? R.drawable.current_day_dot_white : R.drawable.current_day_dot_black;
                    Context context = dayText.getContext();
                    Drawable dot = ContextCompat.getDrawable(context, dotDrawable);
                    dayText.setCompoundDrawablesWithIntrinsicBounds((Drawable)null, (Drawable)null, (Drawable)null, dot);
                } else {
                    dayContainer.getView().setTag(R.id.calendar_is_today, false);
                    MaterialTextView dayText = dayContainer.dayText;
                    // All four compound drawables are cleared so a dot from an earlier binding of
                    // this cell is removed.
                    dayText.setCompoundDrawablesWithIntrinsicBounds((Drawable)null, (Drawable)null, (Drawable)null, (Drawable)null);
                }
            } else {
                // The number is set above but hidden, so neighbouring-month days leave blank
                // cells.
                dayContainer.dayText.setVisibility(View.INVISIBLE);
                dayContainer.backgroundCircle.setVisibility(View.INVISIBLE);
            }
        }



    }

    // Sets the image through FullStory so the resource change is recorded.
    public static void setTrackedImageResource(AppCompatImageView view, int resId) {
        if (view instanceof ImageView) {
            InstrumentInjector.Resources_setImageResource((ImageView) view, resId);
            return;
        }
        view.setImageResource(resId);
    }

}
