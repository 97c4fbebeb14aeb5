package com.privovik.squire.screens.otp

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.privovik.SquireMOTW.R
import com.privovik.mvu.v2.Effect
import com.privovik.squire.screens.otp.OtpFlowUpd as Upd
import com.privovik.resources.Text
import com.privovik.squire.screens.otp.common.OtpCommon
import com.privovik.squire.screens.otp.data.ChangeToConfirm
import com.privovik.squire.screens.otp.data.OtpFlowArgs
import com.privovik.squire.screens.otp.email.data.OtpEmailArgs
import com.privovik.squire.screens.otp.phone.data.OtpPhoneArgs
import app.navigation.factories.OtpEmailFactory
import app.navigation.factories.OtpPhoneFactory
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.Screen
import app.otp.OtpDepsFirstSelector
import app.otp.OtpDepsFourthSelector
import app.otp.OtpDepsThirdSelector
import app.otp.OtpNotifyParentEffect
import app.callbacks.FragmentRoute

/**
 * Flow that manages showing OTP screens for each [data.ChangeToConfirm]
 * declared in [data.OtpFlowArgs]
 * 
 * When all of the [OtpFlowArgs.changes] are confirmed [CompletionListener.onCompletion] is passed with those changes
 * And if a change is abandoned but others have already been confirmed, 
 * completion is called with those confirmed changes
 */
object OtpFlow {
    
    interface CompletionListener {
        fun onCompletion(completion: Completion)
    }
    
    sealed class Completion {
        /** All changes in [changes] succeeded in confirmation */
        data class AllChangesConfirmed(val changes: List<ChangeToConfirm>): Completion()
        /** One or more changes were not confirmed, successfully confirmed changes in [confirmedChanges] and the
         * remaining un-confirmed changes in [declinedChanges]
         */
        data class ChangesNotConfirmed(
            val confirmedChanges: List<ChangeToConfirm>,
            val declinedChanges: List<ChangeToConfirm>
        ): Completion()
    }

    class Deps @Inject constructor(
        @JvmField val args: OtpFlowArgs, @JvmField val router: Router, @JvmField val parentListener: CompletionListener
    )

    @Parcelize
    data class State(
        /** All changes that this OTP flow should confirm */
        val allChanges: List<ChangeToConfirm>,
        /** the change that is currently being confirmed */
        val currentChange: ChangeToConfirm,
        /** Whether the flow can be hidden; false while a change is being processed */
        val isHideable: Boolean,
        /** changes that have succeeded confirmation */
        val confirmedChanges: List<ChangeToConfirm>,
        /** When true, further OTP outputs are ignored */
        val closeScreen: Boolean
    ): Parcelable

    sealed class Msg {
        data class HandleOtpOutput(val output: OtpCommon.ChangeOutcome): Msg()
        object Proceed: Msg()
    }
    
    /**
     * Only the first screen gets the plain verify title. Every later change uses the "now" title
     * variant.
     */
    fun createScreen(
        nextChange: ChangeToConfirm, isInitialChange: Boolean
    ): Screen = when (nextChange) {
        is ChangeToConfirm.Email -> {
            val args = OtpEmailArgs(
                requestedForText = Text.ResText(
                    if (isInitialChange) R.string.otp_verify_email_title
                    else R.string.otp_verify_email_now_title
                ),
                email = nextChange.email,
                updateParent = true
            )
            FragmentRoute(args) { OtpEmailFactory.INSTANCE.invoke(it) as Fragment }
        }
        is ChangeToConfirm.Phone -> {
            val args = OtpPhoneArgs(
                requestedForText = Text.ResText(
                    if (isInitialChange) R.string.otp_verify_phone_title
                    else R.string.otp_verify_phone_now_title
                ),
                phone = nextChange.phone,
                updateParent = true
            )
            FragmentRoute(args) { OtpPhoneFactory.INSTANCE.invoke(it) as Fragment }
        }
    }

    fun update(msg: Msg, state: State): Upd<State> = when (msg) {
        is Msg.HandleOtpOutput -> {
            // Once closeScreen is set every later output is dropped, IsProcessing included, so no
            // further screen can be pushed.
            if (state.closeScreen) newState<State, Effect>(state, emptySet())
            else when (val output = msg.output) {
                is OtpCommon.ChangeOutcome.IsProcessing -> newState<State, Effect>(
                    state.copy(isHideable = !output.processing), emptySet()
                )
                is OtpCommon.ChangeOutcome.ChangeConfirmed -> {
                    // Outcomes for any change other than currentChange are ignored, so a repeated
                    // or stale result cannot advance the flow.
                    if (state.currentChange == output.change) {
                        val nextConfirmed = state.confirmedChanges + output.change
                        // The next change is the one after the confirmed one in allChanges. If the
                        // same change appears twice, indexOf finds the first.
                        val index = state.allChanges.indexOf(output.change)
                        // getOrNull gives null past the end. For example, with two changes,
                        // confirming the one at index 1 reads index 2, gets null and the flow
                        // ends.
                        when (val nextChange = state.allChanges.getOrNull(index + 1)) {
                            null ->
                                // closes screen to prevent navigation of next screen if any of change scenario is triggered again
                                newState<State, Effect>(state.copy(confirmedChanges = nextConfirmed, closeScreen = true), emptySet())
                            else -> newStateWithEffect(
                                state.copy(currentChange = nextChange, confirmedChanges = nextConfirmed),
                                ScreenEffect(createScreen(nextChange, isInitialChange = false), OtpDepsFirstSelector.instance)
                            )
                        }
                    } else newState<State, Effect>(state, emptySet())
                }
                is OtpCommon.ChangeOutcome.ChangeDeclined -> {
                    // A declined change is not recorded. Proceed later reports it, and every
                    // change after it, as declined.
                    if (state.currentChange == output.change)
                    // closes screen to prevent navigation of next screen if any of change scenario is triggered again
                        newState<State, Effect>(state.copy(closeScreen = true), emptySet())
                    else newState<State, Effect>(state, emptySet())
                }
            }
        }
        // Proceed leaves the state unchanged and only emits the parent notification and selector,
        // so each Proceed notifies again.
        Msg.Proceed ->
            if (state.confirmedChanges.containsAll(state.allChanges))
                newState<State, Effect>(state,
                    setOf(
                        OtpNotifyParentEffect(Completion.AllChangesConfirmed(state.confirmedChanges)),
                        SelectorEffect(OtpDepsThirdSelector.instance)
                    )
                )
            else {
                // List minus drops every element found in confirmedChanges. For example, [Email,
                // Phone] minus [Email] gives [Phone].
                val declined = state.allChanges - state.confirmedChanges
                newState<State, Effect>(state,
                    setOf(
                        OtpNotifyParentEffect(
                            Completion.ChangesNotConfirmed(
                                state.confirmedChanges, declined
                            )
                        ),
                        SelectorEffect(OtpDepsFourthSelector.instance)
                    )
                )
            }
    }

}
