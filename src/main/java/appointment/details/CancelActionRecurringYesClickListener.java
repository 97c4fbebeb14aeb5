package appointment.details;

import android.view.View;

/**
 * Clicks of the appointment details view: the send-message row (0), the repeat row (1) and the cancel card's Yes button (2). index picks the control; each sends its event
 * on the view's actions.
 */
public final class CancelActionRecurringYesClickListener implements View.OnClickListener {
    public final AppointmentDetailsView view;
    public final int index;

    public CancelActionRecurringYesClickListener(AppointmentDetailsView view, int index) {
        this.view = view;
        this.index = index;
    }

    @Override
    public void onClick(View clicked) {
        switch (index) {
            case 0:
                view.actions.accept(new CheckoutState.Event.SendMessage());
                return;
            case 1:
                view.actions.accept(new CheckoutState.Event.SetRecurring());
                return;
            default:
                view.actions.accept(new CheckoutState.Event.CancelYes());
                return;
        }
    }
}
