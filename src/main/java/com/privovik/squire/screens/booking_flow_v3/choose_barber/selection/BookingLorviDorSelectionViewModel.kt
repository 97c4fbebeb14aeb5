/*
 * Runs the barber-selection step of the booking flow as a store-style view model. The reducer
 * turns each input into a new state plus a set of effects: loading barbers, updating the shared
 * toolbar, showing errors, navigating, or emitting a delayed output. Both the initial state and
 * the executor request the barber load and the input subscription. Load results move the loading
 * flag between BLOCKING, NON_BLOCKING and NONE, depending on whether a list is already held.
 * Barbers needing unlock go through the unlock screen, and its result returns as OnBarberUnlocked.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_barber.selection

import androidx.lifecycle.SavedStateHandle
import app.booking.mappers.SendToolbarInputEffect
import app.booking.mappers.UpdateCurrentScreenEffect
import com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.DelayedOutput
import com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.LoadBarbersEffect
import com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.NoOpEffect
import com.privovik.SquireMOTW.R
import com.privovik.mvu.v2.Cmd
import com.privovik.resources.Text
import com.privovik.squire.screens.booking_flow_v3.barber_instagram_info.BookingLorviDorInstagramInfoFragment
import com.privovik.squire.screens.booking_flow_v3.barber_instagram_info.newInstance
import com.privovik.squire.screens.booking_flow_v3.barber_instagram_info.data.BookingLorviDorInstagramInfoArgs
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow
import com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock.BookingLorviDorUnlockFragment
import com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock.newInstance
import com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock.data.BookingLorviDorUnlockArgs
import app.navigation.Screen
import com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.ShowErrorEffect
import javax.inject.Inject
import com.privovik.common.logging.ErrorReporter as Logger
import app.state.newState
import app.state.newStateWithEffect
import app.navigation.NavigationEffect
import ui.booking.BookingStep
import app.ui.flow.StoreViewModel
import app.state.ReducerProvider

/**
 * The shop comes from deps.args. Barbers start as null with BLOCKING loading and no unlocked ids,
 * so the first BarbersLoaded input decides what the screen shows.
 */
class BookingLorviDorSelectionViewModel @Inject constructor(
  savedStateHandle: SavedStateHandle,
  deps: BookingLorviDorSelection.Deps,
) : NamedStoreViewModel<
    BookingLorviDorSelection.State,
    BookingLorviDorSelection.Input,
    BookingLorviDorSelection.Deps,
    >(
  deps = deps,
  initialState = BookingLorviDorSelection.State(
    shop = deps.args.shop,
    barbers = null,
    barbersLoading = BookingLorviDorSelection.State.BarbersLoadingState.BLOCKING,
    unlockedBarberIds = emptySet(),
    selectionState = BookingLorviDorSelection.State.SelectionState.Nothing,
  ).newState(setOf(LoadBarbersEffect, SubscribeToInputsEffect)),
  savedStateHandle = savedStateHandle,
  executor = { state ->
    state.newState(setOf(LoadBarbersEffect, SubscribeToInputsEffect))
  },
  reducer = { input, state ->
    when (input) {
      is BookingLorviDorSelection.Input.OnScreenStarted -> state.newStateWithEffect(
        DelayedOutput(BookingLorviDorSelection.Output.OnContinue)
      )
      is BookingLorviDorSelection.Input.BarbersLoaded -> {
        // The lce can carry barbers, an error and a loading flag in any combination, and each
        // combination is handled below.
        val lce = input.barbersLce

        // A null previousBarbers means no list has been held yet, and it selects the first-load
        // branch below over the refresh branch.
        val previousBarbers = state.barbers

        val newBarbers = lce.barbers
        val newBarbersError = lce.error

        when {
          // This is the first-load branch, with nothing held and nothing new. With no error,
          // loading=true keeps BLOCKING and loading=false gives NONE while barbers stays null. The
          // toolbar progress is switched off either way.
          newBarbers == null && previousBarbers == null -> {
            when (newBarbersError) {
              null -> state
                .copy(
                  barbersLoading = when {
                    lce.loading -> BookingLorviDorSelection.State.BarbersLoadingState.BLOCKING
                    else -> BookingLorviDorSelection.State.BarbersLoadingState.NONE
                  }
                )
                .newStateWithEffect(
                  SendToolbarInputEffect(BookingFlow.ToolbarInput.UpdateProgress(false)) { it.toolbarInputs }
                )
              else -> when {
                // An error while still loading keeps BLOCKING and shows the error. In the else
                // branch, loading has ended with an error and no list, so the screen emits
                // OnContinue and shows the error instead of waiting.
                lce.loading -> {
                  state
                    .copy(
                      barbersLoading = BookingLorviDorSelection.State.BarbersLoadingState.BLOCKING
                    )
                    .newState(
                      setOf(
                        SendToolbarInputEffect(BookingFlow.ToolbarInput.UpdateProgress(false)) { it.toolbarInputs },
                        ShowErrorEffect(newBarbersError) { null },
                      )
                    )
                }
                else -> state.newState(
                  setOf(
                    DelayedOutput(BookingLorviDorSelection.Output.OnContinue),
                    ShowErrorEffect(newBarbersError) { null },
                  )
                )
              }
            }
          }
          else -> {
            // This is the refresh branch: a list exists, is arriving, or both. The previous list
            // is kept when the lce has none, so an error here never clears barbers that are
            // already shown.
            val updated = state
              .copy(
                barbers = when {
                  newBarbers != null -> newBarbers
                  else -> previousBarbers
                },
                barbersLoading = when {
                  // Loading over an existing list is NON_BLOCKING. For example, a held list with
                  // loading=true gives NON_BLOCKING, and a later loading=false result gives NONE.
                  lce.loading -> BookingLorviDorSelection.State.BarbersLoadingState.NON_BLOCKING
                  else -> BookingLorviDorSelection.State.BarbersLoadingState.NONE
                },
              )
            val effects = mutableSetOf<ReducerProvider<BookingLorviDorSelection.Deps, BookingLorviDorSelection.Input>>()
            // In this branch the toolbar progress mirrors lce.loading, unlike the first-load
            // branch, which always sends false.
            effects.add(SendToolbarInputEffect(BookingFlow.ToolbarInput.UpdateProgress(lce.loading)) { it.toolbarInputs })
            if (newBarbersError != null) {
              // The error is shown alongside the list update, so a failed refresh shows the kept
              // list and the error together.
              effects.add(ShowErrorEffect(newBarbersError) { null })
            }
            updated.newState(effects)
          }
        }
      }
      // The "Any barber" cell's tap comes as OnBackPressed.
      is BookingLorviDorSelection.Input.InputReceived, is BookingLorviDorSelection.Input.OnBackPressed -> when {
        // When shopFlag is false the input changes nothing and triggers no effects. When it is
        // true, AnyBarber becomes the selection and NavigateBack follows after 150 ms.
        state.shopFlag -> state
          .copy(selection = BookingLorviDorSelection.State.SelectionState.AnyBarber)
          .newStateWithEffect(DelayedOutput(BookingLorviDorSelection.Output.NavigateBack, 150L))
        else -> state.newState(emptySet())
      }
      is BookingLorviDorSelection.Input.OnRetry -> state
        .copy(
          selection = BookingLorviDorSelection.State.SelectionState.Nothing,
        )
        .newState(
          setOf(
            SendToolbarInputEffect(
              BookingFlow.ToolbarInput.UpdateTitle(
                title = Text.ResText(R.string.choose_barber),
                showProgress = state.barbersLoading == BookingLorviDorSelection.State.BarbersLoadingState.NON_BLOCKING,
              )
            ) { it.toolbarInputs },
            UpdateCurrentScreenEffect(BookingStep.LorviDor) { it.currentScreenInput },
            NoOpEffect,
          )
        )
      is BookingLorviDorSelection.Input.OnBarberItemClicked -> {
        val barberId = input.barberId
        // A barbers list that is null or lacks the id ends in the logged branch. That branch
        // returns the state unchanged with an empty effect set.
        val clicked = state.barbers?.firstOrNull { it.id == barberId }
        if (clicked == null) {
          Logger.error(
            "no barber with id $barberId found in the state"
          )
          state.newState(emptySet())
        } else {
          when {
            // A barber that needs no unlock, or was unlocked earlier, is selected straight away.
            // OnBarberItemSelected is emitted 150 ms after the selection is set in state.
            !clicked.requiresUnlock ||
              state.unlockedBarberIds.contains(clicked.id) -> state
              .copy(
                selection = BookingLorviDorSelection.State.SelectionState.BarberItem(clicked.id)
              )
              .newStateWithEffect(
                DelayedOutput(
                  BookingLorviDorSelection.Output.OnBarberItemSelected(clicked),
                  150L
                )
              )
            else -> {
              // A locked barber clears the selection and pushes the unlock screen. That screen's
              // result is mapped back into OnBarberUnlocked, which this reducer handles below.
              val updated = state
                .copy(
                  selection = BookingLorviDorSelection.State.SelectionState.Nothing,
                )
              val barberUnlockArgs = BookingLorviDorUnlockArgs(
                barber = clicked,
              )
              updated.newStateWithEffect(
                NavigationEffect(
                  Screen(factory = { BookingLorviDorUnlockFragment.newInstance(barberUnlockArgs) }),
                  false
                ) { result -> BookingLorviDorSelection.Input.OnBarberUnlocked(result) }
              )
            }
          }
        }
      }
      is BookingLorviDorSelection.Input.OnBarberInstagramInfoClicked -> {
        val barberId = input.barberId
        // The lookup matches the item-click path, so an unknown id is logged and ignored here too.
        val clicked = state.barbers?.firstOrNull { it.id == barberId }
        if (clicked == null) {
          Logger.error(
            "no barber with id $barberId found in the state"
          )
          state.newState(emptySet())
        } else {
          val barberInstagramInfoArgs = BookingLorviDorInstagramInfoArgs(
            barber = clicked
          )
          // The Instagram info screen is opened with a result mapper of { null }, so closing it
          // feeds no input back to this reducer.
          state.newStateWithEffect(
            NavigationEffect(
              Screen(factory = { BookingLorviDorInstagramInfoFragment.newInstance(barberInstagramInfoArgs) }),
              false
            ) { null }
          )
        }
      }
      is BookingLorviDorSelection.Input.OnBarberUnlocked -> when (val result = input.result) {
        is BookingLorviDorSelection.ScreenResult.BarberUnlocked -> {
          // Only the BarberUnlocked result is handled. Its id is checked against the current list
          // before anything is recorded.
          val barberId = result.barberId
          val unlocked = state.barbers?.firstOrNull { it.id == barberId }
          if (unlocked == null) {
            Logger.error(
              "no barber with id $barberId found in the state"
            )
            state.newState(emptySet())
          } else {
            // Adding the id to unlockedBarberIds makes later clicks on this barber skip the unlock
            // screen. The selection output follows after 650 ms, longer than the 150 ms used for
            // direct selection.
            state
              .copy(
                unlockedBarberIds = state.unlockedBarberIds + barberId,
                selection = BookingLorviDorSelection.State.SelectionState.BarberItem(barberId)
              )
              .newStateWithEffect(
                DelayedOutput(
                  BookingLorviDorSelection.Output.OnBarberItemSelected(unlocked),
                  650L
                )
              )
          }
        }
      }
    }
  }
) {

  // Each render goes through OnRetry, which resets the selection to Nothing. It also re-sends the
  // choose_barber toolbar title and the LorviDor booking step, showing toolbar progress only while
  // loading is NON_BLOCKING.
  override fun render() {
    super.render()
    // OnRetry is dispatched after super.render(), so these toolbar and screen effects run only
    // after the base render has completed.
    dispatch(BookingLorviDorSelection.Input.OnRetry)
  }
}
