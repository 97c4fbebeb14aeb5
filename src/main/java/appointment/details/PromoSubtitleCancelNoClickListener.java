package appointment.details;

import android.view.View;

/**
 * Clicks of the appointment details view: the promo code row, whose icon removes the code (0), the add-to-calendar link (1) and the cancel card's No button, which keeps the appointment (2). index picks the control; each sends its event
 * on the view's actions.
 */
public final class PromoSubtitleCancelNoClickListener implements View.OnClickListener {
    public final AppointmentDetailsView view;
    public final int index;

    public PromoSubtitleCancelNoClickListener(AppointmentDetailsView view, int index) {
        this.view = view;
        this.index = index;
    }

    @Override
    public void onClick(View clicked) {
        switch (index) {
            case 0:
                view.actions.accept(new CheckoutState.Event.RemoveCode());
                return;
            case 1:
                view.actions.accept(new CheckoutState.Event.AddToCalendar());
                return;
            default:
                view.actions.accept(new CheckoutState.Event.Back());
                return;
        }
    }
}
