package app.viewbinding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.kizitonwose.calendarview.CalendarView;
import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.OutlineButton;
import com.privovik.squireui.buttons.PrimaryButton;
import com.privovik.squireui.indicators.ProcessingIndicator;

/**
 * View binding of rib_choose_time, the day-and-time picker of the booking flow, under the names
 * TimeChooserView reads. ChooseTimeViewFactoryFn looks the views up; the arguments come in the
 * order of CalendarFormBinding's first form, which {@link #toCalendarForm()} gives back.
 */
public final class RibChooseTimeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final CloseButton closeButton;
    /** The button that opens the full calendar. */
    public final AppCompatImageView inputField;
    public final CalendarView calendar;
    /** The calendar under the name the calendar-form listeners read it by. */
    public final CalendarView timeSelect;
    public final PrimaryButton confirmButton;
    /** The month shown above the calendar. */
    public final MaterialTextView headerText;
    public final OutlineButton nextTime;
    public final MaterialTextView noTimeHint;
    public final ProcessingIndicator processingIndicator;
    public final ConstraintLayout contentLayout;
    public final NestedScrollView scrollContainer;
    public final RecyclerView recyclerView;
    public final LinearLayout selectionContainer;

    public RibChooseTimeBinding(ConstraintLayout root, CloseButton closeButton, AppCompatImageView inputField,
            CalendarView calendar, PrimaryButton confirmButton, MaterialTextView headerText, OutlineButton nextTime,
            MaterialTextView noTimeHint, ProcessingIndicator processingIndicator, ConstraintLayout contentLayout,
            NestedScrollView scrollContainer, RecyclerView recyclerView, LinearLayout selectionContainer) {
        this.root = root;
        this.closeButton = closeButton;
        this.inputField = inputField;
        this.calendar = calendar;
        this.timeSelect = calendar;
        this.confirmButton = confirmButton;
        this.headerText = headerText;
        this.nextTime = nextTime;
        this.noTimeHint = noTimeHint;
        this.processingIndicator = processingIndicator;
        this.contentLayout = contentLayout;
        this.scrollContainer = scrollContainer;
        this.recyclerView = recyclerView;
        this.selectionContainer = selectionContainer;
    }

    /** The same views as the shared calendar-form binding, for the listeners written against it. */
    public CalendarFormBinding toCalendarForm() {
        return new CalendarFormBinding(root, closeButton, inputField, calendar, confirmButton, headerText, nextTime,
                noTimeHint, processingIndicator, contentLayout, scrollContainer, recyclerView, selectionContainer);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
