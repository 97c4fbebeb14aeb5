/*
 * Converts feature state into the edit-email view model, making a new one on each call.
 */
package zallato;

import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_email.feature.EditEmailFeature;

import editemail.EditEmailView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EditEmailStateMapper implements Function1 {

    public static final EditEmailStateMapper INSTANCE = new EditEmailStateMapper();

    @Override
    public Object invoke(Object obj) {
        EditEmailFeature.State state = (EditEmailFeature.State) obj;
        Intrinsics.checkNotNullParameter(state, "state");
        // Passes the active flag, the email error and the email, in that order, to the view model
        // constructor.
        return new EditEmailView.ViewModel(state.isActive, state.emailError, state.email);
    }
}
