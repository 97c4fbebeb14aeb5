/*
 * Runs the booking flow as a message-driven state machine: each child step's listener output is
 * wrapped in a Msg and folded into State by UpdateFunction, which returns the next state together
 * with a set of commands (screen pushes and pops, alerts and BookingFlow effects). Every step's
 * branch only handles its own message, and two shared passes then run after it. The first asks for
 * a new price when the order selection changed and is priced-ready, setting cartInfoIsLoading
 * before emitting UpdateCartInfo. The second sends the cart the new booking info whenever it
 * differs from before. Construction builds the starting state and first effects from the deps'
 * args, and InitialUpdate runs as onCreate.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import androidx.lifecycle.SavedStateHandle

import com.privovik.common.utils.AssertionException
import com.privovik.mvu.v2.Cmd
import com.privovik.mvu.v2.Upd
import com.privovik.squire.data.features.appointments.PromoCodeValidationException
import com.privovik.squire.data.features.shops.Shop
import com.privovik.squire.data.features.tips.Tip
import com.privovik.squire.screens.booking_flow_v3.agreement_prompts.BookingDorteRa
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow.Action as Msg
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow.State
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingAgreements
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo
import app.booking.mappers.SyncBookingTipAndBarber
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

import com.privovik.mvu.v2.ErrorAlert
import com.privovik.alerts.data.AlertType as MessageStyle
import booking.chooseservice.BookingChooseServiceOutput
import com.privovik.squire.screens.booking_flow_v3.choose_service.ParentListener as ChooseServiceListener
import com.privovik.common.logging.ErrorReporter as ErrorLog
import app.mapper.AppMappers.toEntityShop
import com.privovik.mvu.v2.upd
import com.privovik.mvu.v2.withEffects
import com.privovik.mvu.v2.Pop
import com.privovik.mvu.v2.PopToRoot
import com.privovik.mvu.v2.Push
import app.error.text.ListEmission as Loadable
import app.error.text.ApiResult as Outcome
import app.navigation.Screen
import com.privovik.squire.screens.booking_flow_v3.booking.data.SelectedBarberInfo
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingTime
import ui.booking.OverlayState
import com.privovik.common.presentation.mvu.MvuViewModel

import javax.inject.Inject

/**
 * Every listener override in the class wraps the child's output in its matching Msg and calls
 * onEvent, so child screens can only change the flow's state through UpdateFunction.
 */
class BookingFlowViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    deps: BookingFlow.Deps,
) :
    MvuViewModel<BookingFlow.State, BookingFlow.Action, BookingFlow.Deps>(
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

    override fun onEvent(output: BookingChooseLocationFlow.Event2) {
        this.onEvent(Msg.LocationFlowOutput(output))
    }

    /**
     * Several overrides share the name onOutput and are told apart only by their parameter type,
     * so each must wrap its output in a different Msg.
     */
    override fun onOutput(output: BookingChooseServiceOutput) {
        this.onEvent(Msg.ServiceOutput(output))
    }

    override fun onSelection(output: BookingChooseTimeFlow.Selection) {
        this.onEvent(Msg.TimeFlowOutput(output))
    }

    override fun onConfirmation(output: BookingConfirmationFlow.Confirmation) {
        this.onEvent(Msg.ConfirmationFlowOutput(output))
    }

    override fun onOutput(output: BookingDorteRa.Output) {
        this.onEvent(Msg.DorteRaOutput(output))
    }

    override fun onCartAction(action: DraleRo.Output) {
        this.onEvent(Msg.CartOutput(action))
    }

    override fun onPromoCodeEffect(action: BookingPromoCode.Effect) {
        this.onEvent(Msg.PromoCodeOutput(action))
    }

    override fun onOutput(effect: BookingProcessing.Output) {
        this.onEvent(Msg.ProcessingOutput(effect))
    }

    override fun onOutput(effect: BookingThankYou.Output) {
        this.onEvent(Msg.ThankYouOutput(effect))
    }

    override fun onLorviDorEffect(action: BookingLorviDorFlow.Effect) {
        this.onEvent(Msg.BarberFlowOutput(action))
    }

    /**
     * Holds no state of its own: the next state and commands come only from the message, the prior
     * state and calls to m.
     */
    private class UpdateFunction(private val m: BookingFlow) :
        (Msg, State) -> Upd<State, Cmd> {
        override fun invoke(action: Msg, state: State): Upd<State, Cmd> {
            // Each branch yields an Upd; the price and cart passes that follow the when apply to
            // every branch's result, so a branch need not emit those effects itself.
            val update = when (action) {
                is Msg.Back -> {
                    // No navigation command is emitted here and the state is left as it is;
                    // leaving the flow is up to the parent once it is notified.
                    upd(state, BookingFlow.Effects.NotifyParent(BookingFlow.ParentNotification.CancelledBooking))
                }
                is Msg.ToolbarInputReceived -> when (val input = action.toolbarInput) {
                    is BookingFlow.ToolbarInput.UpdateTitle ->
                        upd(state.updateToolbar { it.copy(title = input.title, titleColorMode = input.titleColorMode, showProgress = input.showProgress) }, emptySet())
                    is BookingFlow.ToolbarInput.UpdateProgress ->
                        upd(state.updateToolbar { it.copy(showProgress = input.progress) }, emptySet())
                    is BookingFlow.ToolbarInput.Title ->
                        upd(
                            state.updateToolbar {
                                // Unlike UpdateTitle, which takes its colour mode and progress
                                // from the input, a plain Title always resets the colour mode to
                                // Normal and hides the progress.
                                it.copy(title = input.title, titleColorMode = BookingFlow.Toolbar.TitleColorMode.Normal, showProgress = false)
                            },
                            emptySet()
                        )
                }
                is Msg.CurrentScreenInputReceived -> {
                    upd(state.copy(currentScreen = action.currentScreen), emptySet())
                }
                is Msg.UpdateOverlayShowing -> {
                    // The overlay flag is only forwarded as an effect and never stored in State.
                    val overlay = if (action.hasOverlay) OverlayState.HasOverlay else OverlayState.NoOverlay
                    upd(state, BookingFlow.Effects.SendOverlayShowing(overlay))
                }
                is Msg.LocationFlowOutput -> {
                    chooseLocation(state, action.output)
                }
                is Msg.BarberFlowOutput -> {
                    lorviDor(state, action.output)
                }
                is Msg.ServiceOutput -> {
                    val output = action.output
                    val selection = state.bookingInfo.orderSelection
                    // Choosing services needs a shop and a barber choice already in the order;
                    // without them, failedRequirement reports the problem and the state and
                    // screens stay as they are.
                    if (selection.shop == null || selection.primaryBarberInfo == null) {
                        failedRequirement(state)
                    } else when (output) {
                        is BookingChooseServiceOutput.Cancelled ->
                            upd(state.updateOrderSelection { it.copy(services = null) }, Pop { null })
                        is BookingChooseServiceOutput.ServicesSelected ->
                            upd(state.updateOrderSelection { it.copy(services = output.services) }, emptySet())
                    }
                }
                is Msg.TimeFlowOutput -> when (val output = action.output) {
                    is BookingChooseTimeFlow.Selection.None -> if (state.isEditing) {
                        // While editing, None only ends edit mode and keeps the time already in
                        // the order, so editing an order never loses its time this way.
                        upd(state.copy(isEditing = false), emptySet())
                    } else {
                        // The time step sends None whenever it holds no time (a closed day, a deselected time): the step
                        // stays. A Pop would take the flow off the step (back a step, or out of the flow from its first).
                        upd(state.updateOrderSelection { it.copy(time = null) }, emptySet())
                    }
                    is BookingChooseTimeFlow.Selection.Cleared ->
                        upd(state.updateOrderSelection { it.copy(time = null) }, emptySet())
                    is BookingChooseTimeFlow.Selection.BarberAndTimeSelected -> {
                        val selection = state.orderSelection
                        // A time can only be taken once a shop and services are chosen, because
                        // the shop's zoneId is needed to place the chosen date-time in that shop's
                        // time zone.
                        if (selection.shop == null || selection.services == null) {
                            failedRequirement(state)
                        } else {
                            // The time step's barber choice replaces primaryBarberInfo as well, so
                            // a barber picked (or narrowed from any barber) while choosing a time
                            // becomes the order's barber.
                            upd(state.updateOrderSelection { selection.copy(primaryBarberInfo = output.barberSelectionInfo, time = BookingTime(output.dateTime.atZone(selection.shop.zoneId))) }, emptySet())
                        }
                    }
                }
                is Msg.DorteRaOutput -> when (val output = action.output) {
                    is BookingDorteRa.Output.Accepted -> {
                        val agreements = state.bookingInfo.agreements
                        // The agreements are only set by ConsentConfigLoaded; if the config never
                        // loaded, acceptance cannot be recorded and checkout is not started.
                        if (agreements == null) {
                            failedRequirement(state)
                        } else {
                            // The accepted agreements are stored first, so the call to m sees the
                            // updated agreements in the state it receives.
                            m.proceedToCheckout(state.updateBookingInfo { it.copy(agreements = agreements.accept(output)) })
                        }
                    }
                    // Closing the agreements sheet leaves the order as it was.
                    is BookingDorteRa.Output.Cancelled -> upd(state, emptySet())
                }
                is Msg.ConfirmationFlowOutput -> when (val output = action.output) {
                    is BookingConfirmationFlow.Confirmation.ConfirmationSucceeded -> {
                        // Booking needs a complete order; otherwise the customer and payment data
                        // are dropped and nothing is pushed.
                        if (!state.bookingInfo.orderSelection.isComplete) {
                            failedRequirement(state)
                        } else {
                            // The customer and payment method are stored before booking, so the BookAppointment effect
                            // carries them. The processing screen is pushed in the same update.
                            val confirmed = state.updateBookingInfo { it.copy(customerInfo = output.customerInfo, paymentMethod = output.paymentMethod) }
                            upd(
                                confirmed,
                                setOf(
                                    Push(Screen { BookingScreens.processing() }, false) { null },
                                    BookingFlow.Effects.BookAppointment(confirmed.bookingInfo),
                                )
                            )
                        }
                    }
                    is BookingConfirmationFlow.Confirmation.ConfirmationInProgressWithNewPaymentMethod -> {
                        // The card's load state decides the step. While it is loading, the
                        // processing screen is pushed and the state stays the same. An error sends
                        // a CARD_CREATION error to processing. A card value is stored as the
                        // payment method, and booking starts with it.
                        val card = output.paymentMethodLce
                        val cardValue = card.value
                        // Carries the card's loading and error state over to the updated booking info
                        val mapped: Loadable<BookingInfo> = if (cardValue == null) {
                            Loadable(card.error, null, card.isLoading)
                        } else {
                            Loadable(card.error, state.bookingInfo.copy(paymentMethod = cardValue), card.isLoading)
                        }
                        // Loading is tested before the error, so a card still loading with an
                        // earlier error shows the processing screen, not the error.
                        if (mapped.isLoading) {
                            upd(state, Push(Screen { BookingScreens.processing() }, false) { null })
                        } else {
                            val error = mapped.error
                            if (error != null) {
                                upd(state, BookingFlow.Effects.SendProcessingInputError(error, BookingFlow.ProcessingErrorType.CARD_CREATION))
                            } else {
                                val updated = state.copy(bookingInfo = mapped.value!!)
                                upd(updated, setOf(BookingFlow.Effects.BookAppointment(updated.bookingInfo)))
                            }
                        }
                    }
                }
                is Msg.CartOutput -> when (val output = action.output) {
                    is DraleRo.Output.OnTipSelectedOutput -> {
                        val tip = output.tip
                        val tipInfo = state.bookingInfo.orderSelection.tipInfo
                        // The cases are tried in order, so a Custom tip is always stored, even
                        // when it equals the current one. A different non-null tip is stored only
                        // if it appears in predefinedTips, and is otherwise ignored. For example,
                        // with tip A selected, sending B from the list selects B, and sending A
                        // again clears it.
                        when {
                            tipInfo == null -> upd(state, emptySet())
                            tip is Tip.Custom ->
                                upd(state.updateOrderSelection { it.copy(tipInfo = tipInfo.copy(selectedTip = tip)) }, emptySet())
                            tip != tipInfo.selectedTip && tip != null -> if (tipInfo.predefinedTips.contains(tip)) {
                                upd(state.updateOrderSelection { it.copy(tipInfo = tipInfo.copy(selectedTip = tip)) }, emptySet())
                            } else {
                                upd(state, emptySet())
                            }
                            // Selecting the current tip again (or none) clears the selection
                            else ->
                                upd(state.updateOrderSelection { it.copy(tipInfo = tipInfo.copy(selectedTip = null)) }, emptySet())
                        }
                    }
                    is DraleRo.Output.OnTimeSelectOutput -> m.editOrder(state, false)
                    is DraleRo.Output.OnEditOutput -> m.editOrder(state, true)
                    is DraleRo.Output.OnConfirmationOutput -> m.proceedToCheckout(state)
                    is DraleRo.Output.OnPaymentOutput -> when {
                        // Payment needs a complete order. While editing, the output is ignored and
                        // the flow stays where it is. Otherwise it goes on to checkout exactly as
                        // OnConfirmationOutput does.
                        !state.orderSelection.isComplete -> failedRequirement(state)
                        state.isEditing -> upd(state, emptySet())
                        else -> m.proceedToCheckout(state)
                    }
                    is DraleRo.Output.OnDeletePromoOutput ->
                        // The promo code is taken out of the order; the cart is told of the change below.
                        upd(state.updateOrderSelection { it.copy(promoCode = null) }, emptySet())
                    // The cart's "Next available time" (DraleRoViewModel sends it as OnCloseOutput) reopens the time
                    // step at the next available time.
                    is DraleRo.Output.OnCloseOutput -> m.editOrder(state, false, true)
                    // "Add promo code" (DraleRoViewModel sends it as OnDeleteCartOutput) opens the promo code sheet.
                    is DraleRo.Output.OnDeleteCartOutput ->
                        upd(state, Push(Screen { BookingScreens.promoCode() }, false) { null })
                    is DraleRo.Output.OnDeleteGiftCardOutput ->
                        upd(state.updateOrderSelection { it.copy(giftCard = null) }, emptySet())
                    // The cart's X and back (sent as OnAddPromoOutput) cancel: the booking info is restored from the
                    // flow's start and the flow goes back to its root (none: emptied, the flow closes).
                    is DraleRo.Output.OnAddPromoOutput ->
                        upd(state.copy(bookingInfo = state.initialBookingInfo), PopToRoot { null })
                }
                is Msg.CartInfoIsLoading -> {
                    // The loading flag is only set when the message's order equals the current
                    // selection, so a notice about an older selection leaves the state as it is.
                    if (state.orderSelection == action.order) {
                        upd(state.updateBookingInfo { it.copy(cartInfoIsLoading = true) }, emptySet())
                    } else {
                        upd(state, emptySet())
                    }
                }
                is Msg.CartInfoResult -> {
                    val result = action.result
                    val bookingInfo = state.bookingInfo
                    // Results for a selection that is no longer current are ignored
                    if (bookingInfo.cartInfoIsLoading && bookingInfo.orderSelection == action.order) {
                        when (result) {
                            is Outcome.Success -> {
                                // The cart's id is kept, so the next pricing updates that cart and booking checks it out.
                                val calculation = result.value
                                upd(
                                    state.updateBookingInfo {
                                        // SyncBookingTipAndBarber is applied to the whole booking
                                        // info and its result, cast back to BookingInfo, replaces
                                        // the booking info in the state.
                                        SyncBookingTipAndBarber(calculation).invoke(it) as BookingInfo
                                    },
                                    emptySet()
                                )
                            }
                            is Outcome.Failure -> upd(
                                state.updateBookingInfo { it.copy(cartInfoIsLoading = false) },
                                ErrorAlert(result.error) { null }
                            )
                        }
                    } else {
                        upd(state, emptySet())
                    }
                }
                is Msg.PromoCodeOutput -> when (val output = action.output) {
                    is BookingPromoCode.Effect.ApplyCode -> {
                        // A code is only sent for validation when the order holds no promo code
                        // yet. The code is kept as pendingPromoCode until a PromoCodeResult
                        // arrives. A second ApplyCode while one is pending overwrites it.
                        if (state.bookingInfo.orderSelection.promoCode == null) {
                            val validating = state.copy(pendingPromoCode = output.code)
                            upd(validating, BookingFlow.Effects.ApplyCode(output.code, validating.bookingInfo))
                        } else {
                            upd(state, emptySet())
                        }
                    }
                }
                is Msg.ProcessingOutput -> when (val output = action.output) {
                    is BookingProcessing.Output.ProcessingAnimationFinished -> when (output.result) {
                        is BookingProcessing.ProcessingResult.ProcessingFailed -> upd(
                            state,
                            BookingFlow.Effects.SendConfirmationFlowInput(BookingConfirmationFlow.Signal.NoSignal)
                        )
                        is BookingProcessing.ProcessingResult.ProcessingSucceeded -> upd(
                            state,
                            BookingFlow.Effects.SendThankYouInput(BookingThankYou.Effect.NoEffect)
                        )
                    }
                }
                is Msg.Booked -> when (val result = action.result) {
                    is Outcome.Success -> {
                        // The appointment is stored because ThankYouOutput later requires it. In
                        // one update, processing is told it succeeded, the thank-you screen is
                        // pushed with the appointment, and the parent is told of the booking.
                        val appointment = result.value
                        val booked = state.copy(createdAppointment = appointment)
                        upd(
                            booked,
                            setOf(
                                BookingFlow.Effects.SendProcessingInput(
                                    BookingProcessing.Input.ProcessingFinished(BookingProcessing.ProcessingResult.ProcessingSucceeded)
                                ),
                                Push(Screen { BookingScreens.thankYou(appointment) }, false) { null },
                                BookingFlow.Effects.NotifyParent(BookingFlow.ParentNotification.AppointmentBooked(appointment)),
                            )
                        )
                    }
                    is Outcome.Failure -> {
                        // The state is unchanged, so the order stays complete and intact; only the
                        // processing screen is given the error, tagged BOOK_APPT to set it apart
                        // from CARD_CREATION.
                        upd(state, BookingFlow.Effects.SendProcessingInputError(result.error, BookingFlow.ProcessingErrorType.BOOK_APPT))
                    }
                }
                is Msg.PromoCodeResult -> when (action) {
                    is Msg.PromoCodeResult.Failed -> {
                        // The pending code is cleared on every failure. A
                        // PromoCodeValidationException shows its own errorMessage as an
                        // error-style message through the deps' alertShowerInputs. Any other error
                        // shows a generic ErrorAlert. Either way the promo screen is told the
                        // apply was cancelled.
                        val failed = state.copy(pendingPromoCode = null)
                        val error = action.error
                        val alert: Cmd = if (error is PromoCodeValidationException) {
                            MessageAlert(error.errorMessage, MessageStyle.Error) { (it as BookingFlow.Deps).alertShowerInputs }
                        } else {
                            ErrorAlert(error) { null }
                        }
                        upd(failed, setOf(alert, BookingFlow.Effects.SendPromoCodeInput(BookingPromoCode.ApplyResult.Cancelled)))
                    }
                    is Msg.PromoCodeResult.Applied -> {
                        upd(
                            state.copy(pendingPromoCode = null),
                            BookingFlow.Effects.SendPromoCodeInput(BookingPromoCode.ApplyResult.Confirmed)
                        )
                    }
                }
                is Msg.ThankYouOutput -> {
                    val output = action.output
                    // The thank-you step needs a created appointment; without one its Done is
                    // reported as a failed requirement and the parent is not notified.
                    if (state.createdAppointment == null) {
                        failedRequirement(state)
                    } else when (output) {
                        is BookingThankYou.Output.Done ->
                            upd(state, BookingFlow.Effects.NotifyParent(BookingFlow.ParentNotification.ClosedBooking))
                    }
                }
                is Msg.ConsentConfigLoaded -> when (val result = action.result) {
                    is Outcome.Success -> {
                        val config = result.value
                        // An equal config leaves the agreements alone, so anything accept() stored
                        // in them is kept. A different config replaces the whole agreements value
                        // with a new BookingAgreements built from that config.
                        if (state.bookingInfo.agreements?.config == config) {
                            upd(state, emptySet())
                        } else {
                            upd(state.updateBookingInfo { it.copy(agreements = BookingAgreements(config, null)) }, emptySet())
                        }
                    }
                    is Outcome.Failure -> upd(state, emptySet())
                }
                // The tag only names toolbar inputs.
                is Msg.ToolbarInputEventTag -> upd(state, emptySet())
                is Msg.Error -> {
                    // Only the WithError variant carries an error to report; every Error variant
                    // leaves the state unchanged.
                    if (action is Msg.Error.WithError) ErrorLog.report(action.error)
                    upd(state, emptySet())
                }
            }

            // A changed and fully specified selection triggers a new price calculation
            val next = update.state
            val selection = next.orderSelection
            // For example, after a time is chosen while the shop and barber are set, the selection
            // differs from before, so a calculation starts. Services are not part of the test. A
            // CartInfoResult never starts another calculation, even when applying it changes the
            // selection.
            val calculatePrice = action !is Msg.CartInfoResult && selection.shop != null &&
                    selection.time != null && selection.primaryBarberInfo != null &&
                    selection != state.orderSelection
            val priceUpdate = if (calculatePrice) {
                // The loading flag is set in the same state that the effect reads, so the later
                // CartInfoResult passes its cartInfoIsLoading check.
                val calculating = next.updateBookingInfo { it.copy(cartInfoIsLoading = true) }
                upd(calculating, BookingFlow.Effects.UpdateCartInfo(calculating.bookingInfo))
            } else {
                upd(next, emptySet())
            }
            // The state comes from the price pass, and the branch's own commands are merged with
            // any UpdateCartInfo effect.
            val combined = withEffects(priceUpdate, update.effects)

            // The cart is told about every change of the booking info
            val result = combined.state
            // The whole booking info is compared, loading flag included. So even a
            // CartInfoIsLoading that only sets that flag sends the cart a BookingInfoUpdated; an
            // update that leaves the booking info equal sends nothing.
            val cartEffects: Set<Cmd> = if (result.bookingInfo == state.bookingInfo) {
                emptySet()
            } else {
                setOf(BookingFlow.Effects.SendCartInput(DraleRo.Action.BookingInfoUpdated(result.bookingInfo)))
            }
            return withEffects(combined, cartEffects)
        }

        /**
         * Handles the output of the choose location screen.
         */
        private fun chooseLocation(
            state: State,
            action: BookingChooseLocationFlow.Event2
        ): Upd<State, Cmd> {
            return when (action) {
                is BookingChooseLocationFlow.Event2.LocationSelected -> {
                    val selected = state.updateBookingInfo {
                        // A new location replaces the whole order selection with one that holds
                        // only that shop, so any earlier barber, services, time, tip or codes are
                        // dropped.
                        it.copy(orderSelection = BookingOrderSelection(shop = action.shop))
                    }
                    val args = BookingLorviDorFlowArgs(action.shop)
                    // Besides the barber step, the agreements config is requested for the new
                    // shop, passing the customer info held before this update.
                    upd(
                        selected,
                        setOf(
                            Push(Screen { BookingScreens.lorviDor(args) }) { null },
                            BookingFlow.Effects.UpdateBookingAgreementsConfig(
                                action.shop,
                                state.bookingInfo.customerInfo,
                                false
                            ),
                        )
                    )
                }
                is BookingChooseLocationFlow.Event2.LocationsFilteredChanged -> {
                    // Filtered locations are converted to entity shops before the parent is told,
                    // so the parent gets entity shops rather than the step's own shop type.
                    val entityEvent = BookingFlow.ParentNotification.LocationsFilteredChanged(
                        action.locationFilter,
                        action.locations.map { it.toEntityShop() }
                    )
                    upd(state, BookingFlow.Effects.NotifyParent(entityEvent))
                }
                is BookingChooseLocationFlow.Event2.Empty -> {
                    // Clearing the shop before the Pop keeps an emptied location step from leaving
                    // a shop in the order.
                    upd(state.updateOrderSelection { it.copy(shop = null) }, Pop { null })
                }
            }
        }

        private fun lorviDor(
            state: State,
            event: BookingLorviDorFlow.Effect
        ): Upd<State, Cmd> {
            // A shop is required for every event from this step, since the service step's args are
            // built from it.
            val shop = state.bookingInfo.orderSelection.shop
                ?: return failedRequirement(state)

            return when (event) {
                is BookingLorviDorFlow.Effect.Dismiss -> {
                    // Any barber uses the shop's own settings only. A specific barber also passes
                    // that barber's id and its own allowMultipleServices, so the service step can
                    // apply the barber's limit as well as the shop's.
                    val args = BookingChooseServiceArgs.AnyBarber(
                        emptyList(),
                        shop = BookingChooseServiceArgs.Shop(
                            id = shop.id,
                            allowMultipleServices = shop.allowMultipleServices,
                            currency = shop.currency,
                        )
                    )
                    // The barber choice is stored before the service step opens, which satisfies
                    // the barber check that Msg.ServiceOutput makes.
                    upd(
                        state.updateOrderSelection { it.copy(primaryBarberInfo = SelectedBarberInfo.AnyBarber()) },
                        Push(Screen { BookingScreens.chooseService(args) }) { null }
                    )
                }
                is BookingLorviDorFlow.Effect.OnBarberItemSelected -> {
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
                        state.updateOrderSelection { it.copy(primaryBarberInfo = SelectedBarberInfo.WithBarber(event.barber)) },
                        Push(Screen { BookingScreens.chooseService(args) }) { null }
                    )
                }
                is BookingLorviDorFlow.Effect.Confirm -> {
                    // Confirm clears the barber choice and pops this step; the shop is kept.
                    upd(state.updateOrderSelection { it.copy(primaryBarberInfo = null) }, Pop { null })
                }
            }
        }
    }

    /**
     * Any cartInfoIsLoading left true in the state it receives is cleared, so a later
     * CartInfoResult is ignored until a new calculation sets the flag again. It also starts
     * listening to toolbar and current-screen inputs.
     */
    private object InitialUpdate : (State) -> Upd<State, Cmd> {
        override fun invoke(state: State): Upd<State, Cmd> {
            return upd(
                state.updateBookingInfo { it.copy(cartInfoIsLoading = false) },
                setOf(BookingFlow.Effects.ListenToolbarInputs, BookingFlow.Effects.ListenCurrentScreen)
            )
        }
    }
}

/**
 * failedRequirement compares against this constant to choose between throwing and reporting.
 */
private const val BUILD_TYPE = "release"

/**
 * Reports a broken precondition, throwing outside release builds, and leaves the state unchanged.
 */
private fun failedRequirement(state: BookingFlow.State): Upd<BookingFlow.State, Cmd> {
    // The exception is built before the check, so the same instance is either thrown or reported.
    val exception = AssertionException("Failed requirement")
    if (BUILD_TYPE != "release") throw exception
    ErrorLog.report(exception)
    return upd(state, emptySet())
}

private fun BookingFlow.Deps.initialUpdate(): Upd<BookingFlow.State, Cmd> {
    // The toolbar starts with no title, the Normal colour mode and no progress. Both booking-info
    // arguments are built by createInfo from the same args, so both start out alike.
    val state = BookingFlow.State(
        BookingFlow.Toolbar(null, BookingFlow.Toolbar.TitleColorMode.Normal, false),
        BookingFlow.createInfo(bookingFlowArgs),
        BookingFlow.createInfo(bookingFlowArgs),
    )
    // The toolbar and screen inputs are listened to from here, and again from InitialUpdate
    // when the view model is created over a saved state.
    val effects = mutableSetOf<Cmd>(
        BookingFlow.Effects.ListenToolbarInputs,
        BookingFlow.Effects.ListenCurrentScreen,
    )
    // A new flow opens its first screen; a restored one finds its screens restored with it.
    effects.add(BookingFlow.Effects.ShowFirstScreen)
    val shop = state.orderSelection.shop
    // When the args already name a shop, the agreements config is requested at once, the same
    // request LocationSelected makes for a shop chosen later.
    if (shop != null) {
        effects.add(BookingFlow.Effects.UpdateBookingAgreementsConfig(shop, state.bookingInfo.customerInfo, false))
    }
    return Upd(state, effects)
}
