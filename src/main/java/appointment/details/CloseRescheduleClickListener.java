package appointment.details;

import android.view.View;

/**
 * Clicks of the appointment details view: the close button (0) and the reschedule row (1). index picks the control; each sends its event
 * on the view's actions.
 */
public final class CloseRescheduleClickListener implements View.OnClickListener {
    public final AppointmentDetailsView view;
    public final int index;

    public CloseRescheduleClickListener(AppointmentDetailsView view, int index) {
        this.view = view;
        this.index = index;
    }

    @Override
    public void onClick(View clicked) {
        switch (index) {
            case 0:
                view.actions.accept(new CheckoutState.Event.Close());
                return;
            default:
                view.actions.accept(new CheckoutState.Event.Reschedule());
                return;
        }
    }
}
