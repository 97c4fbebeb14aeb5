/*
 * Creates the choose-time view from a parent ViewGroup. It inflates the embedded choose-time
 * layout, looks up each required child by ID, and wraps them in a RibChooseTimeBinding handed to a
 * new TimeChooserView. If a required child is absent, it stops at the first missing one and throws
 * a NullPointerException naming that ID's resource. One shared INSTANCE serves every call, since
 * the function holds no state.
 */
package app.choosetime;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.rib.screens.ViewHelpers;

import app.viewbinding.RibChooseTimeBinding;

import com.privovik.SquireMOTW.R;
import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.OutlineButton;
import com.privovik.squireui.buttons.PrimaryButton;
import com.privovik.squireui.indicators.ProcessingIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.kizitonwose.calendarview.CalendarView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.viewbinding.ViewBindings;

public final class ChooseTimeViewFactoryFn extends Lambda implements Function1 {
    /**
     * Stateless, so one instance can serve every caller that needs this view.
     */
    public static final ChooseTimeViewFactoryFn INSTANCE = new ChooseTimeViewFactoryFn();

    public ChooseTimeViewFactoryFn() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        ViewGroup viewGroup = (ViewGroup) obj;
        Intrinsics.checkNotNullParameter(viewGroup, "it");
        // viewGroup is passed alongside false, and the returned view is only wrapped here, never
        // added to viewGroup within this method.
        View inflateLayoutFromGroup = ViewHelpers.inflateLayoutFromGroup(viewGroup, R.layout.rib_choose_time_embedded, viewGroup, false);
        // i always holds the ID currently being looked up, so when a lookup returns null, the
        // throw at the end names exactly that view.
        int i = R.id.buttonClose;
        CloseButton closeButton = (CloseButton) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.buttonClose);
        // Each lookup is nested inside the previous success, so lookups stop at the first missing
        // view and later IDs are never queried.
        if (closeButton != null) {
            i = R.id.button_open_calendar;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.button_open_calendar);
            if (appCompatImageView != null) {
                i = R.id.calendar;
                CalendarView calendarView = (CalendarView) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.calendar);
                if (calendarView != null) {
                    // The lookup must use the same ID value the layout assigns; for confirm_button
                    // and title that value is taken from the Stripe R class, not the app's.
                    i = com.stripe.android.R.id.confirm_button;
                    PrimaryButton primaryButton = (PrimaryButton) ViewBindings.findChildViewById(inflateLayoutFromGroup, com.stripe.android.R.id.confirm_button);
                    if (primaryButton != null) {
                        i = R.id.month_header;
                        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.month_header);
                        if (materialTextView != null) {
                            i = R.id.next_time;
                            OutlineButton outlineButton = (OutlineButton) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.next_time);
                            if (outlineButton != null) {
                                i = R.id.no_time_hint;
                                MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.no_time_hint);
                                if (materialTextView2 != null) {
                                    i = R.id.progress_indicator;
                                    ProcessingIndicator processingIndicator = (ProcessingIndicator) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.progress_indicator);
                                    if (processingIndicator != null) {
                                        // The root is not looked up. It is cast to
                                        // ConstraintLayout, so a layout with any other root type
                                        // throws ClassCastException here.
                                        ConstraintLayout constraintLayout = (ConstraintLayout) inflateLayoutFromGroup;
                                        i = R.id.time_scroll;
                                        NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.time_scroll);
                                        if (nestedScrollView != null) {
                                            i = R.id.times_list;
                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.times_list);
                                            if (recyclerView != null) {
                                                i = com.stripe.android.R.id.title;
                                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflateLayoutFromGroup, com.stripe.android.R.id.title);
                                                if (linearLayout != null) {
                                                    // The root is passed twice, as the binding's root
                                                    // and again in a later position, and every argument
                                                    // must follow the binding constructor's parameter
                                                    // order.
                                                    return new TimeChooserView(new RibChooseTimeBinding(constraintLayout, closeButton, appCompatImageView, calendarView, primaryButton, materialTextView, outlineButton, materialTextView2, processingIndicator, constraintLayout, nestedScrollView, recyclerView, linearLayout), null, 2);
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
        // Example: if next_time is missing, buttonClose through month_header are found, i becomes
        // R.id.next_time, and its lookup yields null. Every remaining branch is then skipped, and
        // the message is the prefix followed by getResourceName for that ID.
        throw new NullPointerException("Missing required view with ID: ".concat(inflateLayoutFromGroup.getResources().getResourceName(i)));
    }
}
