/*
 * Runs the barber unlock-code screen as a reducer over State, with the code moving Idle → Loading
 * on Submit and then, from Loading only, to Idle on failure, Incorrect on a wrong code or Unlocked
 * on acceptance. Three lambdas go to StoreViewModel: the initial state, a per-state function that
 * re-emits effects for Loading and Unlocked, and the event reducer. Each branch checks the current
 * CodeState first and otherwise returns the state unchanged with no effects, so late validation
 * results or input at the wrong time change nothing.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock

import app.ui.delegates.ErrorAlert
import androidx.lifecycle.SavedStateHandle
import com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock.AlertOptions
import app.barber.unlock.OnBarberUnlocked
import app.barber.unlock.ResetIncorrectStateWithDelay as ResetIncorrectState
import app.barber.unlock.ValidateCode
import com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock.BookingLorviDorUnlock.Deps
import com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock.BookingLorviDorUnlock.Event as Msg
import com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock.BookingLorviDorUnlock.State
import com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock.BookingLorviDorUnlock.State.CodeState
import javax.inject.Inject
import app.state.hasEffect
import app.state.hasEffects
import app.ui.flow.StoreViewModel

class BookingLorviDorUnlockViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    deps: Deps,
) : StoreViewModel<State, Msg, Deps>(
    run {
        /**
         * The barber comes from the screen args and is copied into State, so later steps read
         * state.barber, not deps.
         */
        val barber = deps.args.barber
        /**
         * Starts Idle with an empty code, so Submit does nothing until a code is typed; the screen
         * stays open until Dismissed arrives.
         */
        State(
            barber = barber,
            barberInitials = barber.name.initials,
            barberPhotoUrl = barber.photo?.url,
            codeState = CodeState.Idle(""),
            closeScreen = false
        ).hasEffects(emptySet())
    },
    // Re-issues the pending effect for a code that is still being checked or already unlocked
    { state ->
        val codeState = state.codeState
        if (codeState is CodeState.Loading) {
            // Loading keeps the submitted code, so the same barber id and code are validated
            // again.
            state hasEffect ValidateCode(state.barber.id, codeState.code)
        } else if (codeState is CodeState.Unlocked) {
            // The screen stays open; the parent hears of the unlocked barber again.
            state.copy(closeScreen = false) hasEffect OnBarberUnlocked(
                BookingLorviDorUnlock.Action.UnlockBarber(deps.args.barber)
            )
        } else {
            // Idle and Incorrect get no effect, so ResetIncorrectState is not re-emitted for an
            // Incorrect state.
            state.hasEffects(emptySet())
        }
    },
{ event, state ->
    when(event) {
        is Msg.RetryRequested -> {
            // Retry only clears the typed code and stays Incorrect, e.g. Incorrect("1234") becomes
            // Incorrect("").
            if (state.codeState is CodeState.Incorrect) {
                state.copy(
                    codeState = CodeState.Incorrect("")
                ).hasEffects(emptySet())
            } else {
                state.hasEffects(emptySet())
            }
        }
        is Msg.OnCodeUpdated -> {
            // Typing is ignored while Loading or Unlocked, so the code under validation cannot
            // change.
            if (state.codeState is CodeState.Idle || state.codeState is CodeState.Incorrect) {
                // The same text returns the state untouched; codeState.code is readable here
                // because both Idle and Incorrect carry a code.
                if (state.codeState.code == event.code) {
                    state.hasEffects(emptySet())
                } else {
                    // Any edit leaves Incorrect, e.g. Incorrect("12") with "123" typed becomes
                    // Idle("123"), which Submit then accepts.
                    state.copy(
                        codeState = CodeState.Idle(event.code),
                    ).hasEffects(emptySet())
                }
            } else {
                state.hasEffects(emptySet())
            }
        }
        is Msg.Submit -> {
            // Submit works only from Idle, so an Incorrect code must be edited before it can be
            // sent again.
            if (state.codeState is CodeState.Idle && state.hasCode) {
                state.copy(
                    codeState = CodeState.Loading(state.codeState.code)
                ) hasEffect ValidateCode(state.barber.id, state.codeState.code)
            } else {
                state.hasEffects(emptySet())
            }
        }
        is Msg.CodeValidationFailed -> {
            // A failed check, unlike a wrong code, goes back to Idle with the same code so Submit
            // can retry, and shows the error with AlertOptions.
            if (state.codeState is CodeState.Loading) {
                state.copy(
                    codeState = CodeState.Idle(state.codeState.code),
                ) hasEffect ErrorAlert(event.error, AlertOptions)
            } else {
                state.hasEffects(emptySet())
            }
        }
        is Msg.Incorrect -> {
            // A wrong code keeps its text in Incorrect and emits ResetIncorrectState.
            if (state.codeState is CodeState.Loading) {
                state.copy(
                    codeState = CodeState.Incorrect(state.codeState.code),
                ) hasEffect ResetIncorrectState
            } else {
                state.hasEffects(emptySet())
            }
        }
        is Msg.Accepted -> {
            // Acceptance records Unlocked and tells the parent through OnBarberUnlocked with the
            // barber held in state.
            if (state.codeState is CodeState.Loading) {
                state.copy(
                    codeState = CodeState.Unlocked(state.codeState.code),
                ) hasEffect OnBarberUnlocked(
                    BookingLorviDorUnlock.Action.UnlockBarber(state.barber)
                )
            } else {
                state.hasEffects(emptySet())
            }
        }
        is Msg.Dismissed -> {
            // This is the only place that closes the screen.
            state.copy(closeScreen = true).hasEffects(emptySet())
        }
    }
}, deps,
    savedStateHandle,
)
