/*
 * Turns a click into an action on the presenter's actions consumer, chosen by the constructor's
 * type code: 0 sends Header, 1 sends Footer, and anything else sends a Switch action.
 */
package appointment.details;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AppointmentSwitchClickListener implements View.OnClickListener {
    public final int type;
    public final AppointmentDetailsView presenter;

    public AppointmentSwitchClickListener(AppointmentDetailsView presenter, int type) {
        this.type = type;
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                AppointmentDetailsView appointmentDetailsView = this.presenter;
                Intrinsics.checkNotNullParameter(appointmentDetailsView, "this$0");

                appointmentDetailsView.actions.accept(CheckoutState.Action.Header.INSTANCE);
                return;
            }
            case 1: {
                AppointmentDetailsView appointmentDetailsView = this.presenter;
                Intrinsics.checkNotNullParameter(appointmentDetailsView, "this$0");

                appointmentDetailsView.actions.accept(CheckoutState.Action.Footer.INSTANCE);
                return;
            }
            // Unlike the other branches, which reuse singletons, this one creates a new Switch on
            // each click. Its value is always false, whatever the switch shows.
            default: {
                AppointmentDetailsView appointmentDetailsView = this.presenter;
                Intrinsics.checkNotNullParameter(appointmentDetailsView, "this$0");

                appointmentDetailsView.actions.accept(new CheckoutState.Action.Switch(false));
                return;
            }
        }
    }
}
