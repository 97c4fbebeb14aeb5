/*
 * Converts each state of the second step's feature into the view model that its view renders, one
 * field for each.
 */
package calbevel;

import com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step.feature.CalbeVelFeature;

import kotlin.jvm.functions.Function1;

/** State of the second step to what its view shows. */
public final class ViewEventMapper implements Function1<CalbeVelFeature.State, CalbeVelView.ViewModel> {
    public static final ViewEventMapper INSTANCE = new ViewEventMapper();

    @Override
    public CalbeVelView.ViewModel invoke(CalbeVelFeature.State state) {
        // Arguments follow ViewModel's constructor order: first name, last name, phone error,
        // ready-to-proceed, processing; reordering them would put values in the wrong fields.
        return new CalbeVelView.ViewModel(state.getFirstName(), state.getLastName(), state.getPhoneError(),
                state.getReadyToProceed(), state.getProcessing());
    }
}
