/*
 * Holds the views of a form sheet for one of two layouts: a calendar time chooser (variant 1) or a
 * form with an edit field and six select buttons (variant 0). Shared fields typed Object take a
 * different view class in each variant, so callers cast them according to variant. For variant 1
 * the constructor also stores the calendar, next-time button, hint text and indicator in typed
 * fields, so callers need no casts for those. Both variants root at rootLayout, which
 * getContentLayout and getRoot return.
 */
package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.OutlineButton;
import com.privovik.squireui.buttons.PrimaryButton;
import com.privovik.squireui.buttons.SelectButton;
import com.privovik.squireui.indicators.ProcessingIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.kizitonwose.calendarview.CalendarView;

import androidx.viewbinding.ViewBinding;

public final class CalendarFormBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final CloseButton closeButton;

    /**
     * An AppCompatImageView in variant 1 and an AppCompatEditText in variant 0.
     */
    public final Object inputField;

    /**
     * The CalendarView in variant 1 and the first SelectButton in variant 0. In variant 0 the
     * remaining select buttons fill dateSelect, durationSelect, scrollContainer, recyclerView and
     * selectionContainer, in that order.
     */
    public final Object timeSelect;

    public final PrimaryButton primaryButton;

    public final MaterialTextView headerText;

    public final Object dateSelect;

    public final MaterialTextView footerText;

    /**
     * A ProcessingIndicator in variant 1 and the third SelectButton in variant 0.
     */
    public final Object durationSelect;

    public final Object scrollContainer;

    public final Object recyclerView;

    public final Object selectionContainer;

    /**
     * 1 from the calendar constructor and 0 from the select-button constructor.
     */
    public final int variant;

    /** Variant 1's views under the names its time chooser uses; null in variant 0. */
    public final CalendarView calendar;

    /**
     * The same object as dateSelect, typed for direct use.
     */
    public final OutlineButton nextTime;

    /**
     * The same object as footerText, typed for direct use.
     */
    public final MaterialTextView noTimeHint;

    /**
     * The same object as durationSelect, typed so that no cast is needed.
     */
    public final ProcessingIndicator processingIndicator;

    /**
     * Each typed field receives the same argument as its matching Object field, so both always
     * refer to one view.
     */
    public CalendarFormBinding(ConstraintLayout rootLayout, CloseButton closeButton, AppCompatImageView inputField, CalendarView timeSelect, PrimaryButton primaryButton, MaterialTextView headerText, OutlineButton dateSelect, MaterialTextView footerText, ProcessingIndicator durationSelect, ConstraintLayout contentLayout, NestedScrollView scrollContainer, RecyclerView recyclerView, LinearLayout selectionContainer) {
        this.variant = 1;
        this.calendar = timeSelect;
        this.nextTime = dateSelect;
        this.noTimeHint = footerText;
        this.processingIndicator = durationSelect;
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.inputField = inputField;
        this.timeSelect = timeSelect;
        this.primaryButton = primaryButton;
        this.headerText = headerText;
        this.dateSelect = dateSelect;
        this.footerText = footerText;
        this.durationSelect = durationSelect;
        this.scrollContainer = scrollContainer;
        this.recyclerView = recyclerView;
        this.selectionContainer = selectionContainer;
    }

    /**
     * Sets the four typed fields to null, so code that reads them must check variant or null
     * first.
     */
    public CalendarFormBinding(ConstraintLayout contentLayout, MaterialTextView headerView, PrimaryButton primaryButton, CloseButton footerButton, AppCompatEditText actionButton, MaterialTextView footerView, ConstraintLayout actionLayout, SelectButton selectButton, SelectButton selectButton2, SelectButton selectButton3, SelectButton selectButton4, SelectButton selectButton5, SelectButton selectButton6) {
        this.variant = 0;
        this.calendar = null;
        this.nextTime = null;
        this.noTimeHint = null;
        this.processingIndicator = null;
        this.rootLayout = contentLayout;
        this.headerText = headerView;
        this.primaryButton = primaryButton;
        this.closeButton = footerButton;
        this.inputField = actionButton;
        this.footerText = footerView;
        this.timeSelect = selectButton;
        this.dateSelect = selectButton2;
        this.durationSelect = selectButton3;
        this.scrollContainer = selectButton4;
        this.recyclerView = selectButton5;
        this.selectionContainer = selectButton6;
    }

    /**
     * Every branch returns rootLayout, so the result does not depend on variant.
     */
    public ConstraintLayout getContentLayout() {
        switch (this.variant){
            case 0:
                return this.rootLayout;
            case 1:
                return this.rootLayout;
            default:
                return this.rootLayout;
        }
    }

    @Override
    public ConstraintLayout getRoot() {
        switch (this.variant){
            case 0:
                return this.getContentLayout();
            case 1:
                return this.getContentLayout();
            default:
                return this.getContentLayout();
        }
    }
}
