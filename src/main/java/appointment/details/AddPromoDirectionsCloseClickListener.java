package appointment.details;

import android.view.View;

/**
 * Clicks of the appointment details view: the add-promo-code link (0), the directions link (1) and the cancel card's close button (2). index picks the control; each sends its event
 * on the view's actions.
 */
public final class AddPromoDirectionsCloseClickListener implements View.OnClickListener {
    public final AppointmentDetailsView view;
    public final int index;

    public AddPromoDirectionsCloseClickListener(AppointmentDetailsView view, int index) {
        this.view = view;
        this.index = index;
    }

    @Override
    public void onClick(View clicked) {
        switch (index) {
            case 0:
                view.actions.accept(new CheckoutState.Event.AddCode());
                return;
            case 1:
                view.actions.accept(new CheckoutState.Event.GetDirections());
                return;
            default:
                view.actions.accept(new CheckoutState.Event.Close());
                return;
        }
    }
}
