/*
 * Hosts the flow as a store-backed view model. Its first state carries a command that opens the
 * selection screen, and that command is routed through Deps::router. Effects from the child screen
 * come back through onEffect and are passed to BookingChooseTimeFlow.update.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time

import androidx.lifecycle.SavedStateHandle
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelectionFragment
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.data.BookingChooseTimeSelectionArgs
import app.navigation.Screen
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.newInstance
import javax.inject.Inject
import app.navigation.InitialScreenEffect as TargetedCommand
import app.ui.flow.StoreViewModel
import app.state.newStateWithEffect
import app.state.withEffects

/**
 * The initial selection args copy shop, barberInfo, services and showNextAvailableTimeAtStart
 * field by field from deps.args. The lambda passed after the initial state removes every effect
 * from the state it receives, leaving the state itself unchanged.
 */
class BookingChooseTimeFlowViewModel @Inject constructor(
  savedStateHandle: SavedStateHandle,
  deps: BookingChooseTimeFlow.Deps
) : StoreViewModel<BookingChooseTimeFlow.State, BookingChooseTimeFlow.Msg, BookingChooseTimeFlow.Deps>(
  BookingChooseTimeFlow.State.newStateWithEffect(
    TargetedCommand(
      BookingChooseTimeSelectionArgs(
        deps.args.shop,
        deps.args.barberInfo,
        deps.args.services,
        deps.args.showNextAvailableTimeAtStart,
      ).let { args ->
        Screen(factory = { BookingChooseTimeSelectionFragment.newInstance(args) })
      },
      BookingChooseTimeFlow.Deps::router,
    )
  ),
  { it.withEffects(emptySet()) },
  BookingChooseTimeFlow::update,
  deps,
  savedStateHandle,
), BookingChooseTimeSelection.ParentListener {
  // Every child effect is dispatched as a message, so update alone decides which Selection comes
  // out of it.
  override fun onEffect(output: BookingChooseTimeSelection.Effect) {
    dispatch(BookingChooseTimeFlow.Msg.TimeSelectionOutput(output))
  }
}
