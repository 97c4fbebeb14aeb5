/*
 * Runs the OtpFlow update loop in a view model and feeds it the outcomes reported by the OTP
 * screens. The starting state makes the first change current, with none confirmed. Its one effect
 * opens that change's screen, using the initial-change title.
 */
package com.privovik.squire.screens.otp

import androidx.lifecycle.SavedStateHandle
import com.privovik.mvu.v2.Effect
import com.privovik.squire.screens.otp.common.OtpCommon
import app.ui.flow.StoreViewModel
import javax.inject.Inject
import app.otp.OtpDepsSecondSelector

/** Runs [OtpFlow] to confirm the changes given in the flow's arguments */
internal class OtpFlowViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    deps: OtpFlow.Deps
) : StoreViewModel<OtpFlow.State, OtpFlow.Msg, OtpFlow.Deps>(
    newState<OtpFlow.State, Effect>(
        with(deps.args.changes) {
            /**
             * first() throws NoSuchElementException on an empty changes list, so the arguments
             * need at least one change.
             */
            OtpFlow.State(
                allChanges = this,
                currentChange = first(),
                isHideable = true,
                confirmedChanges = emptyList(),
                closeScreen = false
            )
        },
        setOf(
            InitialScreenEffect(OtpFlow.createScreen(deps.args.changes.first(), isInitialChange = true), OtpDepsSecondSelector.instance)
        )
    ),
    { state ->
        newState<OtpFlow.State, Effect>(state, emptySet())
    },
    OtpFlow::update,
    deps,
    savedStateHandle
), OtpCommon.ParentListener {
    // Each outcome becomes a HandleOtpOutput message, so OtpFlow.update decides whether to go on,
    // close or ignore it.
    override fun onChange(output: OtpCommon.ChangeOutcome) {
        dispatch(OtpFlow.Msg.HandleOtpOutput(output))
    }
}
