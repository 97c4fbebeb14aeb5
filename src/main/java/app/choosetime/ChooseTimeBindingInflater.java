/*
 * Turns a parent ViewGroup into a ready AppointmentPicker. The screen layout is inflated against
 * that parent, each required child view is fetched by ID in a fixed order, and all of them are
 * bundled into a ScreenBinding that the picker is built around. The class is used as a Kotlin
 * Function1, so callers hold the shared INSTANCE and call invoke with the parent. The chain stops
 * at the first missing child and ends in a NullPointerException naming that resource, so no
 * half-filled binding is ever returned.
 */
package app.choosetime;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.rib.screens.ViewHelpers;
import app.viewbinding.ScreenBinding;

import com.privovik.SquireMOTW.R;
import com.privovik.squireui.buttons.OutlineButton;
import com.privovik.squireui.buttons.PrimaryButton;
import com.privovik.squireui.buttons.SquareButton;
import com.privovik.squireui.indicators.ProcessingIndicator;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.kizitonwose.calendarview.CalendarView;

import kotlin.jvm.functions.Function1;

/**
 * Keeps no state, so one shared instance can serve every inflation; the raw Function1 type means
 * the input and the result are both passed as Object.
 */
public final class ChooseTimeBindingInflater implements Function1 {
    public static final ChooseTimeBindingInflater INSTANCE = new ChooseTimeBindingInflater();

    @Override
    public Object invoke(Object o) {
        // The argument must be a ViewGroup; anything else fails here with a ClassCastException
        // before any inflation happens.
        ViewGroup group = (ViewGroup) o;
        // All lookups below search inside this returned view, not inside the parent group.
        View view = ViewHelpers.inflateLayoutFromGroup(group, R.layout.rib_choose_time, group, false);
        // id holds the resource being looked up at that moment, so when a lookup yields null the
        // chain falls through to the throw with that ID; for example, if the calendar is found but
        // the confirm button is not, the message names the confirm button.
        int id = R.id.calendar;
        CalendarView calendar = (CalendarView) ViewBindings.findChildViewById(view, R.id.calendar);
        // Each nested check runs only when every earlier view was found, so lookups stop at the
        // first missing one.
        if (calendar != null) {
            id = com.stripe.android.R.id.confirm_button;
            SquareButton confirmButton = (SquareButton) ViewBindings.findChildViewById(view,
                    com.stripe.android.R.id.confirm_button);
            if (confirmButton != null) {
                id = R.id.go_today;
                AppCompatImageView goToday = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.go_today);
                if (goToday != null) {
                    id = R.id.month_header;
                    MaterialTextView monthHeader = (MaterialTextView) ViewBindings.findChildViewById(view,
                            R.id.month_header);
                    if (monthHeader != null) {
                        id = R.id.next_time;
                        OutlineButton nextTime = (OutlineButton) ViewBindings.findChildViewById(view,
                                R.id.next_time);
                        if (nextTime != null) {
                            id = R.id.no_time_hint;
                            MaterialTextView noTimeHint = (MaterialTextView) ViewBindings.findChildViewById(view,
                                    R.id.no_time_hint);
                            if (noTimeHint != null) {
                                id = R.id.processing_indicator;
                                ProcessingIndicator processingIndicator = (ProcessingIndicator) ViewBindings
                                        .findChildViewById(view, R.id.processing_indicator);
                                if (processingIndicator != null) {
                                    id = R.id.putOnWaitingList;
                                    PrimaryButton putOnWaitingList = (PrimaryButton) ViewBindings.findChildViewById(view,
                                            R.id.putOnWaitingList);
                                    if (putOnWaitingList != null) {
                                        // The inflated root is cast to FrameLayout only after the
                                        // first eight views are found; a layout whose root is
                                        // another type fails here with a ClassCastException rather
                                        // than with the missing-view message.
                                        FrameLayout root = (FrameLayout) view;
                                        id = R.id.time_scroll;
                                        NestedScrollView timeScroll = (NestedScrollView) ViewBindings.findChildViewById(
                                                view, R.id.time_scroll);
                                        if (timeScroll != null) {
                                            id = R.id.times_list;
                                            RecyclerView timesList = (RecyclerView) ViewBindings.findChildViewById(view,
                                                    R.id.times_list);
                                            if (timesList != null) {
                                                id = com.stripe.android.R.id.title;
                                                AppBarLayout title = (AppBarLayout) ViewBindings.findChildViewById(view,
                                                        com.stripe.android.R.id.title);
                                                if (title != null) {
                                                    id = R.id.toolbar;
                                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view,
                                                            R.id.toolbar);
                                                    if (toolbar != null) {
                                                        id = R.id.waitingListBlock;
                                                        LinearLayout waitingListBlock = (LinearLayout) ViewBindings
                                                                .findChildViewById(view, R.id.waitingListBlock);
                                                        if (waitingListBlock != null) {
                                                            // Reached only when all thirteen lookups succeeded;
                                                            // root fills both the first slot and the slot after
                                                            // putOnWaitingList.
                                                            ScreenBinding binding = new ScreenBinding(root, calendar,
                                                                    confirmButton, goToday, monthHeader, nextTime,
                                                                    noTimeHint, processingIndicator, putOnWaitingList,
                                                                    root, timeScroll, timesList, title, toolbar,
                                                                    waitingListBlock);
                                                            // This is the only way out with a result; every
                                                            // failed lookup falls through to the throw below.
                                                            return new AppointmentPicker(binding, null, 2);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/name form for a readable
        // message; this call itself throws if the ID is not a known resource.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    /**
     * Public no-argument constructor alongside INSTANCE; extra instances behave the same because
     * the class holds no fields.
     */
    public ChooseTimeBindingInflater() {
    }
}
