/*
 * Click handler shared by several buttons of AppointmentDetailsView. The index fixed at
 * construction selects which action is pushed into the view's actions consumer.
 */
package appointment.details;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {

    public final int index;
    public final AppointmentDetailsView owner;

    public ButtonClickListener(AppointmentDetailsView owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                owner.actions.accept(AppointmentDetailsContract.Action.Dismiss.INSTANCE);
                return;
            case 1:
                owner.actions.accept(AppointmentDetailsContract.Action.Retry.INSTANCE);
                return;
            // Any index other than 0 or 1, such as 2 or -1, sends Expanded(true).
            default:
                owner.actions.accept(new AppointmentDetailsContract.Action.Expanded(true));
                return;
        }
    }
}
