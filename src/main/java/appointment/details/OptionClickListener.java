/*
 * Click handler whose construction index picks the action sent to the owning view's actions
 * consumer: 0 confirms, 1 goes back and any other index collapses.
 */
package appointment.details;

import android.view.View;

public final class OptionClickListener implements View.OnClickListener {

    public final int index;
    public final AppointmentDetailsView owner;

    public OptionClickListener(AppointmentDetailsView owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                owner.actions.accept(AppointmentDetailsContract.Action.Confirm.INSTANCE);
                return;
            case 1:
                owner.actions.accept(AppointmentDetailsContract.Action.Back.INSTANCE);
                return;
            // Any index other than 0 or 1, such as 2 or -1, sends Expanded(false), the opposite of
            // ButtonClickListener's default.
            default:
                owner.actions.accept(new AppointmentDetailsContract.Action.Expanded(false));
                return;
        }
    }
}
