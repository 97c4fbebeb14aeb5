/*
 * Sets up a store view model whose initial State comes from the barber in Deps.args. The second
 * lambda passes any state through unchanged with no effects.
 */
package com.privovik.squire.screens.booking_flow_v3.barber_instagram_info

import androidx.lifecycle.SavedStateHandle
import app.state.newState
import app.state.newStateWithEffect
import com.privovik.squire.screens.booking_flow_v3.barber_instagram_info.BookingLorviDorInstagramInfo.Deps
import com.privovik.squire.screens.booking_flow_v3.barber_instagram_info.BookingLorviDorInstagramInfo.Msg
import com.privovik.squire.screens.booking_flow_v3.barber_instagram_info.BookingLorviDorInstagramInfo.State
import app.ui.flow.StoreViewModel
import javax.inject.Inject
import booking.barberinstagram.ui.OpenInstagram

/**
 * At most the first six Instagram photos go into State, so a barber with 10 photos keeps photos 0
 * to 5 and one with 3 keeps all 3.
 */
class BookingLorviDorInstagramInfoViewModel @Inject constructor(
  savedStateHandle: SavedStateHandle,
  deps: Deps,
): StoreViewModel<State, Msg, Deps>(
  newState(State(
    images = deps.args.barber.instagramPhotos.take(6),
    nickName = deps.args.barber.instagramNickName,
  ), emptySet()),
  { state -> newState(state, emptySet()) },
  { msg, state ->
    when (msg) {
      is Msg.Dismiss -> {
        // Copying to a local lets the null check below smart-cast the value to String.
        val nickName = state.nickName
        // Dismiss emits OpenInstagram only for a non-blank nickname; otherwise state stays
        // unchanged with no effects.
        if (nickName.isNullOrBlank()) newState(state, emptySet())
        else newStateWithEffect(state, OpenInstagram(nickName))
      }
    }
  },
  deps,
  savedStateHandle
)
