/*
 * Turns a click into an action on the presenter's actions consumer, with the int type given to the
 * constructor choosing the action, so one class serves more than one button.
 */
package appointment.details;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AppointmentActionClickListener implements View.OnClickListener {
    public final int type;
    public final AppointmentDetailsView presenter;

    public AppointmentActionClickListener(AppointmentDetailsView presenter, int type) {
        this.type = type;
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                AppointmentDetailsView appointmentDetailsView = this.presenter;
                Intrinsics.checkNotNullParameter(appointmentDetailsView, "this$0");

                appointmentDetailsView.actions.accept(CheckoutState.Action.Primary.INSTANCE);
                return;
            }
            // Any type other than 0 lands here, so an unexpected code still sends Secondary
            // instead of doing nothing.
            default: {
                AppointmentDetailsView appointmentDetailsView = this.presenter;
                Intrinsics.checkNotNullParameter(appointmentDetailsView, "this$0");

                appointmentDetailsView.actions.accept(CheckoutState.Action.Secondary.INSTANCE);
                return;
            }
        }
    }
}
