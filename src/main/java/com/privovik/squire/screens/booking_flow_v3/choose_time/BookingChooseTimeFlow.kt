/*
 * Turns the time-selection child's effects into a Selection for the parent, and defines the flow's
 * dependencies, messages and data-free State. Each child effect arrives wrapped in a
 * TimeSelectionOutput message. update picks a Selection for it and returns the same State with an
 * OutputEffect carrying that Selection. create builds the flow's fragment and hands it the args.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time

import android.os.Parcelable
import com.privovik.squire.screens.booking_flow_v3.booking.data.SelectedBarberInfo
import com.privovik.squire.screens.booking_flow_v3.choose_time.data.BookingChooseTimeFlowArgs
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection
import com.privovik.squire.screens.booking_flow_v3.choose_time.OutputEffect
import java.time.LocalDateTime
import javax.inject.Inject
import androidx.fragment.app.Fragment
import app.screens.bookingchoosetime.BookingChooseTimeFragment
import kotlinx.parcelize.Parcelize
import com.github.terrakok.cicerone.Router
import app.state.newStateWithEffect

object BookingChooseTimeFlow {

  /** The time flow's screen for [args]. */
  fun create(args: BookingChooseTimeFlowArgs): Fragment =
    BookingChooseTimeFragment().apply { chooseTimeArgs = args }

  /**
   * Built by the Toothpick factory in this package. args seed the child selection screen, router
   * receives the initial screen command, and parentListener takes Selection values through
   * onSelection.
   */
  class Deps @Inject constructor(
    val args: BookingChooseTimeFlowArgs,
    val router: Router,
    val parentListener: ParentListener,
  )

  sealed class Msg {
    data class TimeSelectionOutput(val output: BookingChooseTimeSelection.Effect) : Msg()
  }

  /**
   * Carries no fields, so every update returns this one instance and only effects differ between
   * steps.
   */
  @Parcelize
  object State : Parcelable

  sealed class Selection {
    data class BarberAndTimeSelected(
      val barberSelectionInfo: SelectedBarberInfo,
      val dateTime: LocalDateTime
    ) : Selection()

    /**
     * Produced when the child reports Finish.
     */
    object Cleared : Selection()
    /**
     * Produced on Cancel, and also when a chosen barber time is reported as unavailable.
     */
    object None : Selection()
  }

  fun interface ParentListener {
    fun onSelection(selection: Selection)
  }

  /**
   * Finish maps to Cleared and Cancel maps to None. BarberTimeSelected becomes
   * BarberAndTimeSelected only when timeAvailable is true; otherwise it becomes None.
   */
  fun update(msg: Msg, state: State) = when (msg) {
    is Msg.TimeSelectionOutput -> {
      when (val output = msg.output) {
        is BookingChooseTimeSelection.Effect.Finish -> {
          state.newStateWithEffect(OutputEffect(Selection.Cleared))
        }
        is BookingChooseTimeSelection.Effect.Cancel -> {
          state.newStateWithEffect(OutputEffect(Selection.None))
        }
        is BookingChooseTimeSelection.Effect.BarberTimeSelected -> {
          // A time that is no longer available is reported as no selection.
          val selection = if (output.timeAvailable) {
            Selection.BarberAndTimeSelected(output.barberSelectionInfo, output.dateTime)
          } else {
            Selection.None
          }
          state.newStateWithEffect(OutputEffect(selection))
        }
      }
    }
  }
}
