package com.privovik.squire.screens.otp

import app.state.ReducerProvider

/** The OTP flow's update result: the next state with the effects the flow's runtime runs. */
internal typealias OtpFlowUpd<S> = app.state.Upd<S, OtpFlow.Msg, OtpFlow.Deps>

/**
 * The next [state] with [effects]; each effect is one of the flow's (a ReducerProvider of its deps and messages),
 * which the runtime runs. [E] names the effects' type as the flow's update declares it.
 */
@Suppress("UNCHECKED_CAST")
internal fun <S, E> newState(state: S, effects: Set<E>): OtpFlowUpd<S> =
    app.state.Upd(state, effects as Set<ReducerProvider<OtpFlow.Deps, OtpFlow.Msg>>)

/** The next [state] with one [effect]. */
internal fun <S, E> newStateWithEffect(state: S, effect: E): OtpFlowUpd<S> = newState(state, setOf(effect))
