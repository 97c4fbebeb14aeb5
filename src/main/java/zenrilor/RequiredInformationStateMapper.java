/*
 * Copies eleven fields of the required-information feature state into a new
 * RequiredInformationState.Loaded, so the mapped state is always the Loaded variant.
 */
package zenrilor;

import com.privovik.squire.ribs.auth_flow.required_information.feature.RequiredInformationFeature;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import requiredinfo.RequiredInformationState;

public final class RequiredInformationStateMapper implements Function1<RequiredInformationFeature.State, RequiredInformationState.Loaded> {
    public static final RequiredInformationStateMapper INSTANCE = new RequiredInformationStateMapper();

    @Override
    public RequiredInformationState.Loaded invoke(RequiredInformationFeature.State state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // The eleven values are passed by position. Adding or reordering a field in either type
        // means updating this call, or a value can land in the wrong slot, such as phone in email.
        return new RequiredInformationState.Loaded(
                state.firstName,
                state.lastName,
                state.phone,
                state.email,
                state.loading,
                state.submitting,
                state.errorMessage,
                state.validated,
                state.editable,
                state.dirty,
                state.focused
        );
    }
}
