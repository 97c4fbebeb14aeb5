package com.privovik.squire.screens.booking_flow_v3.booking

import androidx.lifecycle.SavedStateHandle

import com.privovik.common.utils.AssertionException
import com.privovik.mvu.v2.Cmd
import com.privovik.mvu.v2.Upd
import com.privovik.squire.data.features.appointments.PromoCodeValidationException
import com.privovik.squire.data.features.shops.Shop
import com.privovik.squire.data.features.tips.Tip
import com.privovik.squire.screens.booking_flow_v3.agreement_prompts.BookingDorteRa
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow.Msg
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow.State
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingAgreements
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection
import com.privovik.squire.screens.booking_flow_v3.cart.DraleRo
import com.privovik.squire.screens.booking_flow_v3.cart.promo.BookingPromoCode
import com.privovik.squire.screens.booking_flow_v3.choose_barber.BookingLorviDorFlow
import com.privovik.squire.screens.booking_flow_v3.choose_barber.data.BookingLorviDorFlowArgs
import com.privovik.squire.screens.booking_flow_v3.choose_location.flow.BookingChooseLocationFlow
import com.privovik.squire.screens.booking_flow_v3.choose_service.data.BookingChooseServiceArgs
import com.privovik.squire.screens.booking_flow_v3.choose_time.BookingChooseTimeFlow
import com.privovik.squire.screens.booking_flow_v3.confirm.BookingConfirmationFlow
import com.privovik.squire.screens.booking_flow_v3.confirm.processing.BookingProcessing
import com.privovik.squire.screens.booking_flow_v3.thank_you.BookingThankYou

import app.ui.delegates.ErrorAlert
import alerts.MessageAlert
import booking.chooseservice.BookingChooseServiceOutput
import com.privovik.squire.screens.booking_flow_v3.choose_service.ParentListener as ChooseServiceListener
import com.privovik.common.logging.ErrorReporter as ErrorLog
import mappers.toEntityShop
import app.state.upd
import app.state.withEffects
import app.navigation.Pop
import app.navigation.PopToRoot
import app.navigation.Push
import outcome.Loadable
import outcome.Outcome
import app.navigation.Screen
import screens.BookingScreens
import styles.MessageStyle
import ui.booking.OverlayState
import viewmodel.MvuViewModel

import javax.inject.Inject

/**
 * Each listener callback wraps a child screen's output in a Msg and hands it to onEvent, so every
 * change to the booking flow goes through the single update function.
 */
class BookingFlowViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    deps: BookingFlow.Deps,
) :
    MvuViewModel<BookingFlow.State, BookingFlow.Msg, BookingFlow.Deps>(
        initialUpdate = deps.initialUpdate(),
        onCreate = InitialUpdate,
        update = UpdateFunction(BookingFlow),
        deps = deps,
        savedStateHandle = savedStateHandle
    ),
    BookingChooseLocationFlow.ParentListener,
    BookingLorviDorFlow.BarberListener,
    ChooseServiceListener,
    BookingChooseTimeFlow.ParentListener,
    BookingConfirmationFlow.ParentListener,
    BookingDorteRa.ParentListener,
    DraleRo.ParentListener,
    BookingPromoCode.PromoListener,
    BookingProcessing.ParentListener,
    BookingThankYou.ParentListener {

    override fun onOutput(output: BookingChooseLocationFlow.Event) {
        this.onEvent(Msg.ChooseLocationOutput(output))
    }

    override fun onOutput(output: BookingChooseServiceOutput) {
        this.onEvent(Msg.ChooseServiceOutput(output))
    }

    override fun onOutput(output: BookingChooseTimeFlow.Selection) {
        this.onEvent(Msg.ChooseTimeOutput(output))
    }

    override fun onOutput(output: BookingConfirmationFlow.Confirmation) {
        this.onEvent(Msg.ConfirmationOutput(output))
    }

    override fun onOutput(output: BookingDorteRa.Output) {
        this.onEvent(Msg.AgreementOutput(output))
    }

    override fun onCartAction(action: DraleRo.Output) {
        this.onEvent(Msg.CartOutput(action))
    }

    override fun onPromoAction(action: BookingPromoCode.Effect) {
        this.onEvent(Msg.PromoOutput(action))
    }

    override fun onEffect(effect: BookingProcessing.Output) {
        this.onEvent(Msg.ProcessingOutput(effect))
    }

    override fun onEffect(effect: BookingThankYou.Output) {
        this.onEvent(Msg.ThankYouOutput(effect))
    }

    override fun onAction(action: BookingLorviDorFlow.Effect) {
        this.onEvent(Msg.LorviDorOutput(action))
    }

    private class UpdateFunction(private val m: BookingFlow) :
        (Msg, State) -> Upd<State, Cmd> {
        override fun invoke(action: Msg, state: State): Upd<State, Cmd> {
            val update = when (action) {
                is Msg.Back -> {
                    // Back does not change the state. It asks the parent to close the flow.
                    upd(state, BookingFlow.Effect.Notify(BookingFlow.ParentNotification.Close))
                }
                is Msg.ToolbarInputEvent -> when (val input = action.value) {
                    is BookingFlow.ToolbarInput.SetTitle ->
                        upd(state.updateToolbar { it.copy(title = input.title) }, emptySet())
                    is BookingFlow.ToolbarInput.SetStyle ->
                        upd(state.updateToolbar { it.copy(style = input.style) }, emptySet())
                }
                is Msg.CurrentScreenInputEvent -> {
                    upd(state.copy(currentScreenInput = action.value), emptySet())
                }
                is Msg.OverlayChanged -> {
                    // The boolean is mapped to the overlay state, and the effect applies it
                    // without storing it in the state.
                    val overlay = if (action.value) OverlayState.HasOverlay else OverlayState.NoOverlay
                    upd(state, BookingFlow.Effect.SetOverlay(overlay))
                }
                is Msg.ChooseLocationOutput -> {
                    chooseLocation(state, action.output)
                }
                is Msg.LorviDorOutput -> {
                    lorviDor(state, action.output)
                }
                is Msg.ChooseServiceOutput -> {
                    val output = action.output
                    val selection = state.bookingInfo.orderSelection
                    // Service output is only valid once both a shop and a barber are in the
                    // selection.
                    if (selection.shop == null || selection.barber == null) {
                        failedRequirement(state)
                    } else when (output) {
                        is BookingChooseServiceOutput.Back ->
                            upd(state.updateOrderSelection { it.copy(services = null) }, Pop { null })
                        is BookingChooseServiceOutput.ServicesSelected ->
                            upd(state.updateOrderSelection { it.copy(services = output.services) }, emptySet())
                    }
                }
                is Msg.ChooseTimeOutput -> when (val output = action.output) {
                    is BookingChooseTimeFlow.Selection.Back -> if (state.bookingInfo.isEditing) {
                        upd(state.updateBookingInfo { it.copy(isEditing = false) }, emptySet())
                    } else {
                        upd(state.updateOrderSelection { it.copy(timeSlot = null) }, Pop { null })
                    }
                    is BookingChooseTimeFlow.Selection.Cleared ->
                        upd(state.updateOrderSelection { it.copy(timeSlot = null) }, emptySet())
                    is BookingChooseTimeFlow.Selection.TimeSelected -> {
                        val selection = state.orderSelection
                        if (selection.shop == null || selection.services == null) {
                            failedRequirement(state)
                        } else {
                            // The time slot is added to the selection captured above, which
                            // requires a shop and services.
                            upd(state.updateOrderSelection { selection.copy(timeSlot = output.timeSlot) }, emptySet())
                        }
                    }
                }
                is Msg.AgreementOutput -> when (val output = action.output) {
                    is BookingDorteRa.Output.Accepted -> {
                        val agreements = state.bookingInfo.agreements
                        if (agreements == null) {
                            failedRequirement(state)
                        } else {
                            // Checkout only proceeds from an accepted agreement set. Without
                            // agreements it is a broken precondition.
                            m.proceedToCheckout(state.updateBookingInfo { it.copy(agreements = agreements.accept(output)) })
                        }
                    }
                }
                is Msg.ConfirmationOutput -> when (val output = action.output) {
                    is BookingConfirmationFlow.Confirmation.Confirm -> {
                        // Booking requires a complete order selection. Otherwise the precondition
                        // failure is reported and nothing is pushed.
                        if (!state.bookingInfo.orderSelection.isComplete) {
                            failedRequirement(state)
                        } else {
                            // The note is stored before booking, so the BookAppointment effect
                            // carries it. The processing screen is pushed in the same update.
                            val confirmed = state.updateBookingInfo { it.copy(note = output.note) }
                            upd(
                                confirmed,
                                setOf(
                                    Push(Screen { BookingScreens.processing() }, false) { null },
                                    BookingFlow.Effect.BookAppointment(confirmed.bookingInfo),
                                )
                            )
                        }
                    }
                    is BookingConfirmationFlow.Confirmation.CardUpdated -> {
                        val card = output.card
                        val cardValue = card.value
                        // Carries the card's loading and error state over to the updated booking info
                        val mapped: Loadable<BookingInfo> = if (cardValue == null) {
                            Loadable(card.error, null, card.isLoading)
                        } else {
                            Loadable(card.error, state.bookingInfo.copy(paymentMethod = cardValue), card.isLoading)
                        }
                        // While the card is being created, the processing screen is shown and the
                        // state is left as is.
                        if (mapped.isLoading) {
                            upd(state, Push(Screen { BookingScreens.processing() }, false) { null })
                        } else {
                            val error = mapped.error
                            if (error != null) {
                                upd(state, BookingFlow.Effect.ShowError(error, BookingFlow.ErrorSource.CARD_CREATION))
                            } else {
                                // This is reached only when the card is neither loading nor
                                // failed. The booking is then sent with the card stored as the
                                // payment method.
                                val updated = state.copy(bookingInfo = mapped.value!!)
                                upd(updated, setOf(BookingFlow.Effect.BookAppointment(updated.bookingInfo)))
                            }
                        }
                    }
                }
                is Msg.CartOutput -> when (val output = action.output) {
                    is DraleRo.Output.TipSelected -> {
                        val tip = output.tip
                        val tipInfo = state.bookingInfo.orderSelection.tipInfo
                        // Branch order matters. A custom tip is always selected, even if it is not
                        // in the offered list. Any other tip must differ from the current one and
                        // appear in tipInfo.tips, and an unknown tip is ignored. With no tip info,
                        // tip selection does nothing.
                        when {
                            tipInfo == null -> upd(state, emptySet())
                            tip is Tip.Custom ->
                                upd(state.updateOrderSelection { it.copy(tipInfo = tipInfo.copy(selected = tip)) }, emptySet())
                            tip != tipInfo.selected && tip != null -> if (tipInfo.tips.contains(tip)) {
                                upd(state.updateOrderSelection { it.copy(tipInfo = tipInfo.copy(selected = tip)) }, emptySet())
                            } else {
                                upd(state, emptySet())
                            }
                            // Selecting the current tip again (or none) clears the selection
                            else ->
                                upd(state.updateOrderSelection { it.copy(tipInfo = tipInfo.copy(selected = null)) }, emptySet())
                        }
                    }
                    is DraleRo.Output.EditTime -> m.editOrder(state, false)
                    is DraleRo.Output.EditServices -> m.editOrder(state, true)
                    is DraleRo.Output.Checkout -> m.proceedToCheckout(state)
                    is DraleRo.Output.Continue -> when {
                        // Continue needs a complete selection. While editing it does nothing.
                        // Otherwise it proceeds to checkout.
                        !state.orderSelection.isComplete -> failedRequirement(state)
                        state.bookingInfo.isEditing -> upd(state, emptySet())
                        else -> m.proceedToCheckout(state)
                    }
                    is DraleRo.Output.FinishEditing -> when {
                        // FinishEditing also needs a complete selection and only clears the
                        // editing flag.
                        !state.orderSelection.isComplete -> failedRequirement(state)
                        state.bookingInfo.isEditing ->
                            upd(state.updateBookingInfo { it.copy(isEditing = false) }, emptySet())
                        else -> upd(state, emptySet())
                    }
                    is DraleRo.Output.Cancel -> {
                        // Cancel restores the booking info from the flow's start and returns to
                        // the root. The resulting change is forwarded to the cart below.
                        upd(state.copy(bookingInfo = state.initialBookingInfo), PopToRoot { null })
                    }
                    is DraleRo.Output.ClearServices ->
                        upd(state.updateOrderSelection { it.copy(services = null) }, emptySet())
                    is DraleRo.Output.ClearTime ->
                        upd(state.updateOrderSelection { it.copy(timeSlot = null) }, emptySet())
                    is DraleRo.Output.EnterPromoCode ->
                        upd(state, Push(Screen { BookingScreens.promoCode() }, false) { null })
                }
                is Msg.PriceCalculationStarted -> {
                    // Marks loading only if the started calculation is for the current selection,
                    // so a late start for an older selection changes nothing.
                    if (state.orderSelection == action.selection) {
                        upd(state.updateBookingInfo { it.copy(isPriceLoading = true) }, emptySet())
                    } else {
                        upd(state, emptySet())
                    }
                }
                is Msg.PriceCalculated -> {
                    val result = action.result
                    val bookingInfo = state.bookingInfo
                    // Results for a selection that is no longer current are ignored
                    if (bookingInfo.isPriceLoading && bookingInfo.orderSelection == action.selection) {
                        when (result) {
                            is Outcome.Success -> {
                                val calculation = result.value
                                upd(
                                    state.updateBookingInfo {
                                        it.copy(priceInformation = calculation.priceInformation, isPriceLoading = false)
                                    },
                                    emptySet()
                                )
                            }
                            is Outcome.Failure -> upd(
                                state.updateBookingInfo { it.copy(isPriceLoading = false) },
                                ErrorAlert(result.error) { null }
                            )
                        }
                    } else {
                        upd(state, emptySet())
                    }
                }
                is Msg.PromoOutput -> when (val output = action.output) {
                    is BookingPromoCode.Effect.Apply -> {
                        // A new code is validated only when no promo code is applied yet. The
                        // pending code is stored first, so the validation effect sees it in the
                        // booking info.
                        if (state.bookingInfo.priceInformation?.promoCode == null) {
                            val validating = state.updateBookingInfo { it.copy(pendingPromoCode = output.code) }
                            upd(validating, BookingFlow.Effect.ValidatePromoCode(output.code, validating.bookingInfo))
                        } else {
                            upd(state, emptySet())
                        }
                    }
                }
                is Msg.ProcessingOutput -> when (val output = action.output) {
                    is BookingProcessing.Output.Finished -> when (output.result) {
                        is BookingProcessing.ProcessingResult.ProcessingFailed -> upd(
                            state,
                            BookingFlow.Effect.SendToConfirmation(BookingConfirmationFlow.Input.ProcessingFailed)
                        )
                        is BookingProcessing.ProcessingResult.ProcessingSucceeded -> upd(
                            state,
                            BookingFlow.Effect.SendToThankYou(BookingThankYou.Input.Start)
                        )
                    }
                }
                is Msg.AppointmentBooked -> when (val result = action.result) {
                    is Outcome.Success -> {
                        // On success the appointment is stored, the processing screen is told it
                        // succeeded, the thank-you screen is pushed and the parent is notified.
                        val appointment = result.value
                        val booked = state.copy(appointment = appointment)
                        upd(
                            booked,
                            setOf(
                                BookingFlow.Effect.SendToProcessing(
                                    BookingProcessing.Input.Finished(BookingProcessing.ProcessingResult.ProcessingSucceeded)
                                ),
                                Push(Screen { BookingScreens.thankYou(appointment) }, false) { null },
                                BookingFlow.Effect.Notify(BookingFlow.ParentNotification.Booked(appointment)),
                            )
                        )
                    }
                    is Outcome.Failure -> {
                        // On failure the state is left unchanged and the error is shown with
                        // BOOK_APPT as its source.
                        upd(state, BookingFlow.Effect.ShowError(result.error, BookingFlow.ErrorSource.BOOK_APPT))
                    }
                }
                is Msg.PromoCodeResult -> when (action) {
                    is Msg.PromoCodeResult.Failed -> {
                        // The pending code is cleared on failure and on success alike. Validation
                        // errors show their own text as an error message, and any other error gets
                        // the generic alert.
                        val failed = state.updateBookingInfo { it.copy(pendingPromoCode = null) }
                        val error = action.error
                        val alert: Cmd = if (error is PromoCodeValidationException) {
                            MessageAlert(error.text, MessageStyle.Error) { null }
                        } else {
                            ErrorAlert(error) { null }
                        }
                        upd(failed, setOf(alert, BookingFlow.Effect.SendToPromoCode(BookingPromoCode.Input.Failed)))
                    }
                    is Msg.PromoCodeResult.Applied -> {
                        upd(
                            state.updateBookingInfo { it.copy(pendingPromoCode = null) },
                            BookingFlow.Effect.SendToPromoCode(BookingPromoCode.Input.Applied)
                        )
                    }
                }
                is Msg.ThankYouOutput -> {
                    val output = action.output
                    // Thank-you output is only valid after an appointment has been booked.
                    if (state.appointment == null) {
                        failedRequirement(state)
                    } else when (output) {
                        is BookingThankYou.Output.Done ->
                            upd(state, BookingFlow.Effect.Notify(BookingFlow.ParentNotification.Done))
                    }
                }
                is Msg.ConsentConfigLoaded -> when (val result = action.result) {
                    is Outcome.Success -> {
                        val config = result.value
                        // The same config keeps the existing agreements and their accepted state.
                        // A different config replaces them with fresh, unaccepted agreements. A
                        // failed load is ignored.
                        if (state.bookingInfo.agreements?.consentConfig == config) {
                            upd(state, emptySet())
                        } else {
                            upd(state.updateBookingInfo { it.copy(agreements = BookingAgreements(config)) }, emptySet())
                        }
                    }
                    is Outcome.Failure -> upd(state, emptySet())
                }
            }

            // A changed and fully specified selection triggers a new price calculation
            val next = update.state
            val selection = next.orderSelection
            // Price is recalculated only when the message is not itself a price result, the
            // selection has a shop, time slot and staff member, and it differs from the selection
            // before this message. Excluding PriceCalculated keeps a result from starting another
            // calculation.
            val calculatePrice = action !is Msg.PriceCalculated && selection.shop != null &&
                    selection.timeSlot != null && selection.staffMember != null &&
                    selection != state.orderSelection
            val priceUpdate = if (calculatePrice) {
                // The loading flag is set together with the request because PriceCalculated is
                // only accepted while isPriceLoading is true.
                val calculating = next.updateBookingInfo { it.copy(isPriceLoading = true) }
                upd(calculating, BookingFlow.Effect.CalculatePrice(calculating.bookingInfo))
            } else {
                upd(next, emptySet())
            }
            val combined = withEffects(priceUpdate, update.effects)

            // The cart is told about every change of the booking info
            val result = combined.state
            // Compared with the booking info before this message, so the cart gets one
            // BookingInfoChanged per message that actually changed something, including the price
            // update added above.
            val cartEffects: Set<Cmd> = if (result.bookingInfo == state.bookingInfo) {
                emptySet()
            } else {
                setOf(BookingFlow.Effect.SendToCart(DraleRo.Input.BookingInfoChanged(result.bookingInfo)))
            }
            return withEffects(combined, cartEffects)
        }

        /**
         * Handles the output of the choose location screen.
         */
        private fun chooseLocation(
            state: State,
            action: BookingChooseLocationFlow.Event
        ): Upd<State, Cmd> {
            return when (action) {
                is BookingChooseLocationFlow.Event.LocationSelected -> {
                    // Picking a location starts a new selection holding only that shop, so any
                    // earlier barber, services and time are dropped.
                    val selected = state.updateBookingInfo {
                        it.copy(orderSelection = BookingOrderSelection(shop = action.shop))
                    }
                    val args = BookingLorviDorFlowArgs(action.shop)
                    upd(
                        selected,
                        setOf(
                            Push(Screen { BookingScreens.lorviDor(args) }) { null },
                            BookingFlow.Effect.LoadShop(
                                action.shop,
                                state.bookingInfo.customerInfo,
                                false
                            ),
                        )
                    )
                }
                is BookingChooseLocationFlow.Event.LocationsFilteredChanged -> {
                    val entityEvent = BookingFlow.ParentNotification.LocationsFiltered(
                        action.locationFilter,
                        action.locations.map(Shop::toEntityShop)
                    )
                    upd(state, BookingFlow.Effect.Notify(entityEvent))
                }
                is BookingChooseLocationFlow.Event.Back -> {
                    // Leaving the location screen clears the shop.
                    upd(state.updateOrderSelection { it.copy(shop = null) }, Pop { null })
                }
            }
        }

        private fun lorviDor(
            state: State,
            event: BookingLorviDorFlow.Effect
        ): Upd<State, Cmd> {
            // Every barber event needs a shop, because the service arguments are built from its
            // id, currency and multi-service flag.
            val shop = state.bookingInfo.orderSelection.shop
                ?: return failedRequirement(state)

            return when (event) {
                is BookingLorviDorFlow.Effect.Dismiss -> {
                    // Dismissing barber choice means any barber: the barber is cleared and
                    // services are chosen for the shop alone.
                    val args = BookingChooseServiceArgs.AnyBarber(
                        emptyList(),
                        shop = BookingChooseServiceArgs.Shop(
                            id = shop.id,
                            allowMultipleServices = shop.allowMultipleServices,
                            currency = shop.currency,
                        )
                    )
                    upd(
                        state.updateOrderSelection { it.copy(barber = null) },
                        Push(Screen { BookingScreens.chooseService(args) }) { null }
                    )
                }
                is BookingLorviDorFlow.Effect.SelectBarber -> {
                    // A specific barber's own multi-service flag is passed alongside the shop's.
                    val args = BookingChooseServiceArgs.SpecificBarber(
                        emptyList(),
                        shop = BookingChooseServiceArgs.Shop(
                            id = shop.id,
                            allowMultipleServices = shop.allowMultipleServices,
                            currency = shop.currency,
                        ),
                        barber = BookingChooseServiceArgs.Barber(
                            id = event.barber.id,
                            allowMultipleServices = event.barber.allowMultipleServices
                        )
                    )
                    upd(
                        state.updateOrderSelection { it.copy(barber = event.barber) },
                        Push(Screen { BookingScreens.chooseService(args) }) { null }
                    )
                }
                is BookingLorviDorFlow.Effect.Back -> {
                    upd(state.updateOrderSelection { it.copy(barber = null) }, Pop { null })
                }
            }
        }
    }

    /**
     * Runs when the view model is created. It clears the price-loading flag and requests cart and
     * promo data.
     */
    private object InitialUpdate : (State) -> Upd<State, Cmd> {
        override fun invoke(state: State): Upd<State, Cmd> {
            return upd(
                state.updateBookingInfo { it.copy(isPriceLoading = false) },
                setOf(BookingFlow.Effect.LoadCart, BookingFlow.Effect.LoadPromo)
            )
        }
    }
}

/**
 * With this value, failedRequirement never throws. Broken preconditions are only logged.
 */
private const val BUILD_TYPE = "release"

/**
 * Reports a broken precondition, throwing outside release builds, and leaves the state unchanged.
 */
private fun failedRequirement(state: BookingFlow.State): Upd<BookingFlow.State, Cmd> {
    val exception = AssertionException("Failed requirement")
    if (BUILD_TYPE != "release") throw exception
    ErrorLog.report(exception)
    return upd(state, emptySet())
}

/**
 * The booking info is built twice from the same args: one copy is the working info and the other
 * is kept so Cancel can restore it. A shop preselected by the args is loaded straight away.
 */
private fun BookingFlow.Deps.initialUpdate(): Upd<BookingFlow.State, Cmd> {
    val state = BookingFlow.State(
        BookingFlow.Toolbar(null, BookingFlow.Toolbar.Style.Normal, false),
        BookingFlow.createInfo(bookingFlowArgs),
        BookingFlow.createInfo(bookingFlowArgs),
    )
    // RefreshAll is issued only here, while cart and promo are also requested again by
    // InitialUpdate.
    val effects = mutableSetOf<Cmd>(
        BookingFlow.Effect.LoadCart,
        BookingFlow.Effect.LoadPromo,
        BookingFlow.Effect.RefreshAll
    )
    val shop = state.orderSelection.shop
    if (shop != null) {
        effects.add(BookingFlow.Effect.LoadShop(shop, state.bookingInfo.customerInfo, false))
    }
    return Upd(state, effects)
}
