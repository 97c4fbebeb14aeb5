package appointment.details;

import android.view.View;

/**
 * Clicks of the appointment details view: the taxes row (0) and the set-repeat link (1). index picks the control; each sends its event
 * on the view's actions.
 */
public final class TaxesSetRecurringClickListener implements View.OnClickListener {
    public final AppointmentDetailsView view;
    public final int index;

    public TaxesSetRecurringClickListener(AppointmentDetailsView view, int index) {
        this.view = view;
        this.index = index;
    }

    @Override
    public void onClick(View clicked) {
        switch (index) {
            case 0:
                view.actions.accept(new CheckoutState.Event.ToggleTaxes());
                return;
            default:
                view.actions.accept(new CheckoutState.Event.SetRecurring());
                return;
        }
    }
}
