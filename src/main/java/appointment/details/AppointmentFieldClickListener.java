/*
 * Turns a click into a field action on the presenter's actions consumer: type 0 sends Field, and
 * any other type sends OtherField.
 */
package appointment.details;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AppointmentFieldClickListener implements View.OnClickListener {
    public final int type;
    public final AppointmentDetailsView presenter;

    public AppointmentFieldClickListener(AppointmentDetailsView presenter, int type) {
        this.type = type;
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                AppointmentDetailsView appointmentDetailsView = this.presenter;
                Intrinsics.checkNotNullParameter(appointmentDetailsView, "this$0");

                appointmentDetailsView.actions.accept(CheckoutState.Action.Field.INSTANCE);
                return;
            }
            // Every type other than 0 ends here, including negative or unknown codes, so
            // OtherField is the fallback action.
            default: {
                AppointmentDetailsView appointmentDetailsView = this.presenter;
                Intrinsics.checkNotNullParameter(appointmentDetailsView, "this$0");

                appointmentDetailsView.actions.accept(CheckoutState.Action.OtherField.INSTANCE);
                return;
            }
        }
    }
}
