package com.privovik.squire.screens.booking_flow_v3.confirm.edit

import app.state.Upd

/** One update of the contact-edit screen: the next state and the effects it runs over [BribeVex.Deps]. */
typealias BribeVexUpdate<State, Msg> = Upd<State, Msg, BribeVex.Deps>
