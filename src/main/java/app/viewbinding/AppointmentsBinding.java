/*
 * Gathers the views of the home screen's appointment card so the screen's code can show the
 * status, reminder, message, list and book button from one object. All eight references are fixed
 * at construction. rootView and swipeRefresh arrive as separate SwipeRefreshLayout arguments, and
 * getRoot answers with rootView.
 */
package app.viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.privovik.squire.ribs.home_screen.main.appointments.reminder.SmartReminderView;

/**
 * The home screen's appointment card (rib_appointments): status, the smart reminder or the state
 * message, the appointments and the book button, under pull to refresh. The root is the
 * SwipeRefreshLayout.
 */
public final class AppointmentsBinding implements ViewBinding {
    public final SwipeRefreshLayout rootView;
    public final TextView buttonBook;
    public final RecyclerView listAppointments;
    public final NestedScrollView ribAppointments;
    public final SmartReminderView smartReminderView;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView textStateMessage;
    public final TextView textStatus;

    public AppointmentsBinding(SwipeRefreshLayout rootView, TextView buttonBook, RecyclerView listAppointments,
            NestedScrollView ribAppointments, SmartReminderView smartReminderView, SwipeRefreshLayout swipeRefresh,
            TextView textStateMessage, TextView textStatus) {
        this.rootView = rootView;
        this.buttonBook = buttonBook;
        this.listAppointments = listAppointments;
        this.ribAppointments = ribAppointments;
        this.smartReminderView = smartReminderView;
        this.swipeRefresh = swipeRefresh;
        this.textStateMessage = textStateMessage;
        this.textStatus = textStatus;
    }

    @Override
    public View getRoot() {
        // Returned as a plain View even though the field is a SwipeRefreshLayout, so callers that
        // need refresh methods read rootView or swipeRefresh directly.
        return rootView;
    }
}
