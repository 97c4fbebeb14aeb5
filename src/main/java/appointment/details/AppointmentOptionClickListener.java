/*
 * Turns a click into an option action on the presenter's actions consumer, chosen by the
 * constructor's type code: 0 sends Info, 1 sends Secondary, and anything else sends Option.
 */
package appointment.details;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AppointmentOptionClickListener implements View.OnClickListener {
    public final int type;
    public final AppointmentDetailsView presenter;

    public AppointmentOptionClickListener(AppointmentDetailsView presenter, int type) {
        this.type = type;
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                AppointmentDetailsView appointmentDetailsView = this.presenter;
                Intrinsics.checkNotNullParameter(appointmentDetailsView, "this$0");

                appointmentDetailsView.actions.accept(CheckoutState.Action.Info.INSTANCE);
                return;
            }
            // Type 1 sends the same Secondary action that AppointmentActionClickListener sends for
            // its non-zero types, so the feature cannot tell which listener produced it.
            case 1: {
                AppointmentDetailsView appointmentDetailsView = this.presenter;
                Intrinsics.checkNotNullParameter(appointmentDetailsView, "this$0");

                appointmentDetailsView.actions.accept(CheckoutState.Action.Secondary.INSTANCE);
                return;
            }
            // Option is the fallback for every code other than 0 and 1, so a wrong type silently
            // becomes an Option click.
            default: {
                AppointmentDetailsView appointmentDetailsView = this.presenter;
                Intrinsics.checkNotNullParameter(appointmentDetailsView, "this$0");

                appointmentDetailsView.actions.accept(CheckoutState.Action.Option.INSTANCE);
                return;
            }
        }
    }
}
