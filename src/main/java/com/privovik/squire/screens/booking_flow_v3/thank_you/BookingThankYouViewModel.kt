/*
 * Runs the thank-you screen as a store. StoreViewModel gets an initial State built from the
 * injected appointment, a function that pairs a given state with ThankYouEffects, and an update
 * that maps each Msg to a new state plus effects. The calendar entry, the directions and the
 * parent notification are returned as effect objects rather than carried out here.
 */
package com.privovik.squire.screens.booking_flow_v3.thank_you

import androidx.lifecycle.SavedStateHandle
import com.privovik.common.event.Event
import com.privovik.common.event.ParcelableUnit
import app.state.Upd
import booking.thankyou.AddAppointmentToCalendarEffect
import booking.thankyou.BookingItemUtils
import com.privovik.squire.screens.booking_flow_v3.thank_you.ItemType
import booking.thankyou.NotifyParentEffect
import booking.thankyou.ShowDirectionsToShopEffect
import com.privovik.squire.screens.booking_flow_v3.thank_you.ThankYouEffects
import app.state.newStateWithEffect
import app.ui.flow.StoreViewModel
import javax.inject.Inject

class BookingThankYouViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    deps: BookingThankYou.Deps
) : StoreViewModel<BookingThankYou.State, BookingThankYou.Msg, BookingThankYou.Deps>(
    newStateWithEffect(
        state = BookingThankYou.State(
            appointment = deps.appointment
        ),
        effect = ThankYouEffects
    ),
    {
            /**
             * Any state passed in gets the same ThankYouEffects that the initial state does.
             */
            new -> newStateWithEffect(new, ThankYouEffects)
    },
    { msg, state ->
        when(msg) {
            is BookingThankYou.Msg.Dismiss  -> {
                // Dismiss leaves the state untouched and emits Output.Done toward the parent.
                newStateWithEffect(state, NotifyParentEffect(BookingThankYou.Output.Done))
            }
            is BookingThankYou.Msg.OnItemClicked -> {
                // the clicked item's id decides which action runs
                val item = BookingItemUtils.parseItemType(msg.id)
                // Parsed types not listed fall to else, which returns the state as it is with no
                // effects.
                when(item) {
                    ItemType.CALENDAR_EVENT -> {
                        // state.appointment is always the injected appointment, since no branch
                        // replaces it.
                        newStateWithEffect(state, AddAppointmentToCalendarEffect(state.appointment))
                    }
                    ItemType.DIRECTIONS_TO_SHOP -> {
                        newStateWithEffect(state, ShowDirectionsToShopEffect(state.appointment.shop))
                    }
                    ItemType.TAXES_FEES_ADVISORY_NOTE -> {
                        // Nothing here resets the flag, so repeated clicks keep it true.
                        Upd(
                            state.copy(
                                showTaxesAndFeesDetails = true
                            ),
                            emptySet()
                        )
                    }
                    else -> Upd(state, emptySet())
                }
            }
            is BookingThankYou.Msg.HandleInput -> when (msg.input) {
                is BookingThankYou.Effect.NoEffect -> {
                    // Each NoEffect input stores a new Event, replacing any earlier one, and no
                    // effects are emitted.
                    Upd(
                        state.copy(
                            startEnterAnimation = Event(ParcelableUnit)
                        ),
                        emptySet()
                    )
                }
            }
        }
    },
    deps,
    savedStateHandle,
)
