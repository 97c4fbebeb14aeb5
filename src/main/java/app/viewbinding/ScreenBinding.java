/*
 * Holds the date-and-time screen's fifteen views as final public fields. This lets the screen
 * reach its calendar, time list, buttons and waiting-list block without repeated lookups. The
 * constructor stores each argument under the field of the same name and does nothing else; getRoot
 * returns root.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.kizitonwose.calendarview.CalendarView;
import com.privovik.squireui.buttons.OutlineButton;
import com.privovik.squireui.buttons.PrimaryButton;
import com.privovik.squireui.buttons.SquareButton;
import com.privovik.squireui.indicators.ProcessingIndicator;

/**
 * View binding of rib_choose_time, the choose-a-date-and-time screen. The root FrameLayout is both
 * the binding's root and rootView; the fields carry the names the screen reads them by (the "go
 * to today" button is headerButton, the month header monthLabel, the progress indicator
 * loaderPane and the "put me on the waiting list" button addRequest).
 */
public final class ScreenBinding implements ViewBinding {
    /**
     * Nothing in the constructor ties this to rootView, so the caller must pass one layout for
     * both.
     */
    public final FrameLayout root;
    public final CalendarView calendar;
    public final SquareButton confirmButton;
    public final AppCompatImageView headerButton;
    public final MaterialTextView monthLabel;
    public final OutlineButton nextTime;
    public final MaterialTextView noTimeHint;
    public final ProcessingIndicator loaderPane;
    public final PrimaryButton addRequest;
    public final FrameLayout rootView;
    public final NestedScrollView timeScroll;
    public final RecyclerView timesList;
    /**
     * Named title but typed AppBarLayout: it is a container, not a text view.
     */
    public final AppBarLayout title;
    public final Toolbar toolbar;
    public final LinearLayout waitingListBlock;

    /**
     * Two FrameLayouts (root, rootView) and two MaterialTextViews (monthLabel, noTimeHint) are
     * positional, so swapping either pair compiles but misbinds. The three button types all differ
     * (SquareButton, OutlineButton, PrimaryButton), so the compiler does reject a swap among them.
     */
    public ScreenBinding(FrameLayout root, CalendarView calendar, SquareButton confirmButton,
            AppCompatImageView headerButton, MaterialTextView monthLabel, OutlineButton nextTime,
            MaterialTextView noTimeHint, ProcessingIndicator loaderPane, PrimaryButton addRequest,
            FrameLayout rootView, NestedScrollView timeScroll, RecyclerView timesList, AppBarLayout title,
            Toolbar toolbar, LinearLayout waitingListBlock) {
        this.root = root;
        this.calendar = calendar;
        this.confirmButton = confirmButton;
        this.headerButton = headerButton;
        this.monthLabel = monthLabel;
        this.nextTime = nextTime;
        this.noTimeHint = noTimeHint;
        this.loaderPane = loaderPane;
        this.addRequest = addRequest;
        this.rootView = rootView;
        this.timeScroll = timeScroll;
        this.timesList = timesList;
        this.title = title;
        this.toolbar = toolbar;
        this.waitingListBlock = waitingListBlock;
    }

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }
}
