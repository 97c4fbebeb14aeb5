package com.privovik.squire.screens.otp.common

import app.state.ReducerProvider

/** A code screen's update result: the next state with the effects its runtime runs. */
typealias OtpCommonUpd<S, M> = app.state.Upd<S, M, OtpCommon.Deps>

/** This state with one [effect]. */
fun <S, M> S.newStateWithEffect(effect: ReducerProvider<OtpCommon.Deps, M>): OtpCommonUpd<S, M> =
    app.state.Upd(this, setOf(effect))

/** This state with [effects]; an empty set runs none. */
fun <S, M> S.newStateWithEffects(effects: Set<ReducerProvider<OtpCommon.Deps, M>>): OtpCommonUpd<S, M> =
    app.state.Upd(this, effects)

/** This update with [effects] added to its own. */
fun <S, M> OtpCommonUpd<S, M>.withEffects(effects: Set<ReducerProvider<OtpCommon.Deps, M>>): OtpCommonUpd<S, M> =
    app.state.Upd(state, this.effects + effects)
