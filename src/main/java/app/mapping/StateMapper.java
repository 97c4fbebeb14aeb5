/*
 * Projects the feature state onto the verification-code view model by passing three state fields
 * through, with no logic of its own.
 */
package app.mapping;

import app.valrinix.VerificationCodeContract;

import com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.feature.ValriNixFeature;

import kotlin.jvm.functions.Function1;

public final class StateMapper
        implements Function1<ValriNixFeature.State, VerificationCodeContract.ViewModel> {
    public static final StateMapper INSTANCE = new StateMapper();

    /**
     * The same state always gives an equal-argument view model, so the view can compare models.
     */
    @Override
    public VerificationCodeContract.ViewModel invoke(ValriNixFeature.State state) {
        // The second view model argument keeps its default value.
        return new VerificationCodeContract.ViewModel(state.keyboardIsShown, state.code, state.codeState);
    }
}
