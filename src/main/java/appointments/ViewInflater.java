/*
 * Turns a parent ViewGroup into the appointments view. It inflates the screen layout, looks up
 * each required child in turn and packs them into a binding. The binding becomes an
 * AppointmentsView2 that creates its own action relay. If any child is missing, it throws an error
 * that names that child's resource.
 */
package appointments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.privovik.SquireMOTW.R;
import com.privovik.squire.ribs.home_screen.main.appointments.reminder.SmartReminderView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.jakewharton.rxrelay2.PublishRelay;

import app.rib.screens.ViewHelpers;

import app.booking.util.FlagHolder;

import app.viewbinding.AppointmentsBinding;

public final class ViewInflater extends Lambda implements Function1 {
    public ViewInflater(AppointmentsView2.ViewFactory factory) {
        super(1);
        this.factory = factory;
    }
    public final AppointmentsView2.ViewFactory factory;

    @Override
    public Object invoke(Object obj) {
        ViewGroup it = (ViewGroup) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        // Inflated against the parent for layout parameters but not attached, because the node
        // attaches the view itself.
        View rootView = ViewHelpers.inflateLayoutFromGroup(it, R.layout.rib_appointments, it, false);
        // id is updated before each lookup so that it always holds the child being searched for;
        // for example, if the list is missing, the error below names list_appointments.
        int id = R.id.button_book;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.button_book);
        if (textView != null) {
            id = R.id.list_appointments;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.list_appointments);
            if (recyclerView != null) {
                id = R.id.rib_appointments;
                NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.rib_appointments);
                if (nestedScrollView != null) {
                    id = R.id.smartReminderView;
                    SmartReminderView smartReminderView = (SmartReminderView) ViewBindings.findChildViewById(rootView, R.id.smartReminderView);
                    if (smartReminderView != null) {
                        // The root itself must be the SwipeRefreshLayout; it is passed twice to
                        // the binding, as the root and as the swipe-refresh view.
                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;
                        id = R.id.text_state_message;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_state_message);
                        if (textView2 != null) {
                            id = R.id.text_status;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_status);
                            if (textView3 != null) {
                                AppointmentsBinding appointmentsBinding = new AppointmentsBinding(swipeRefreshLayout, textView, recyclerView, nestedScrollView, smartReminderView, swipeRefreshLayout, textView2, textView3);
                                FlagHolder shopNameHelper = factory.shopNameHelper;
                                // A null relay with flag 2 tells the view constructor to create a
                                // fresh relay instead.
                                return new AppointmentsView2(appointmentsBinding, (PublishRelay<AppointmentsView.Action>) null, shopNameHelper, 2);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, so id names the first required child that was
        // not found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
