package appointment.details;

import android.view.View;

/**
 * Clicks of the appointment details view: the tip row (0), the rebook row (1) and the cancel row (2). index picks the control; each sends its event
 * on the view's actions.
 */
public final class TipRebookCancelClickListener implements View.OnClickListener {
    public final AppointmentDetailsView view;
    public final int index;

    public TipRebookCancelClickListener(AppointmentDetailsView view, int index) {
        this.view = view;
        this.index = index;
    }

    @Override
    public void onClick(View clicked) {
        switch (index) {
            case 0:
                view.actions.accept(new CheckoutState.Event.AddTip());
                return;
            case 1:
                view.actions.accept(new CheckoutState.Event.StartBooking());
                return;
            default:
                view.actions.accept(new CheckoutState.Event.Cancel(true));
                return;
        }
    }
}
