package com.privovik.squire.screens.booking_flow_v3.agreement_prompts

import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.dortera.DorteRaFragment
import app.dortera.DorteRaNotifyParentEffect
import app.state.Update
import app.state.hasEffect
import app.state.hasEffects
import com.privovik.squire.screens.booking_flow_v3.agreement_prompts.data.BookingDorteRaArgs
import com.privovik.squire.screens.booking_flow_v3.booking.data.AgreementPrompt
import com.privovik.squire.screens.booking_flow_v3.booking.data.AgreementPromptState
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

/**
 * The agreements step of the fragment booking flow (DorteRa): the prompts (minimum age, cancellation policy,
 * phone and e-mail consent) are shown one at a time in a bottom sheet; each is approved or, where it is not
 * required, skipped. Once none is pending the sheet closes and the flow gets every prompt's state.
 */
object BookingDorteRa {

    fun create(args: BookingDorteRaArgs): Fragment =
        DorteRaFragment().apply { promptsArgs.setValue(this, DorteRaFragment.propertyRefs[0], args) }

    @Parcelize
    data class State(
        val promptStates: List<AgreementPromptState>,
        /** Set once no prompt is pending: the sheet closes and sends the result (Msg.Send). */
        val sendCopy: Boolean = false,
    ) : Parcelable {
        val prompts: List<AgreementPrompt> get() = promptStates.map { it.prompt }

        /** One bullet per prompt. */
        val count: List<AgreementPromptState> get() = promptStates

        val hasPending: Boolean get() = promptStates.any { it is AgreementPromptState.Pending }

        /** The prompt on screen: the first pending one, else the last. */
        val index: Int
            get() = promptStates.indexOfFirst { it is AgreementPromptState.Pending }
                .takeIf { it >= 0 } ?: promptStates.lastIndex
    }

    sealed class Msg {
        data class Approve(val prompt: AgreementPrompt) : Msg()
        data class Skip(val prompt: AgreementPrompt) : Msg()
        object PromptShown : Msg()
        object Send : Msg()
        object Cancel : Msg()
    }

    sealed class Output {
        data class Accepted(val states: List<AgreementPromptState>) : Output()
        object Cancelled : Output()
    }

    fun interface ParentListener {
        fun onOutput(output: Output)
    }

    class Deps @Inject constructor(
        val args: BookingDorteRaArgs,
        @JvmField val parentListener: ParentListener,
    )

    fun init(deps: Deps): Update<State, Msg, Deps> =
        State(deps.args.prompts.map { AgreementPromptState.Pending(it) }).hasEffects(emptySet())

    fun update(msg: Msg, state: State): Update<State, Msg, Deps> = when (msg) {
        is Msg.Approve -> state.answer(msg.prompt) { AgreementPromptState.Approved(it) }
        // A required prompt can't be skipped.
        is Msg.Skip ->
            if (msg.prompt.isRequired) state.hasEffects(emptySet())
            else state.answer(msg.prompt) { AgreementPromptState.Skipped(it) }
        is Msg.PromptShown -> state.hasEffects(emptySet())
        is Msg.Send ->
            if (state.hasPending) state.hasEffects(emptySet())
            else state.copy(sendCopy = false) hasEffect DorteRaNotifyParentEffect(Output.Accepted(state.promptStates))
        is Msg.Cancel -> state hasEffect DorteRaNotifyParentEffect(Output.Cancelled)
    }

    private fun State.answer(
        prompt: AgreementPrompt,
        answered: (AgreementPrompt) -> AgreementPromptState,
    ): Update<State, Msg, Deps> {
        val states = promptStates.map { if (it.prompt == prompt) answered(it.prompt) else it }
        return copy(
            promptStates = states,
            sendCopy = states.none { it is AgreementPromptState.Pending },
        ).hasEffects(emptySet())
    }
}
