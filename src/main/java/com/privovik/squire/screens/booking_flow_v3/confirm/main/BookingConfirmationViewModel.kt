package com.privovik.squire.screens.booking_flow_v3.confirm.main

import androidx.lifecycle.SavedStateHandle
import app.state.ReducerProvider
import app.state.Upd
import app.ui.flow.StoreViewModel
import booking.confirm.CheckGooglePayAvailability
import booking.confirm.LoadPaymentCards
import booking.confirm.NotifyParentEffect
import booking.confirm.PayWithGoogleEffect
import booking.confirm.SubscribeToActivityResult
import booking.confirm.SubscribeToCustomerInformationUpdates
import booking.confirm.SubscribeToInputs
import com.privovik.squire.data.features.customers.Customer
import com.privovik.squire.screens.booking_flow_v3.booking.data.CustomerInfo
import com.privovik.squire.screens.booking_flow_v3.booking.data.PaymentMethod
import com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirmation.Deps
import com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirmation.Event
import com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirmation.Result
import com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirmation.State
import com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirmation.TopRightAction
import com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirmation.Update
import com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirmation.YourInformation
import com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter.ContactInformation
import javax.inject.Inject

/**
 * The confirmation screen of the fragment booking flow: who books (the signed-in customer, or the contact details
 * a new customer types), how they pay (Google Pay, a saved card, a card just entered) and the book button. A
 * confirmed booking goes to the parent flow as a Result; the parent's answers come back as HandleInput.
 */
class BookingConfirmationViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    deps: Deps,
) : StoreViewModel<State, Event, Deps>(
    initialUpdate(deps),
    { state -> Upd(state, startEffects(state)) },
    ::update,
    deps,
    savedStateHandle,
)

/** The id of the row that opens the card entry for a new credit or debit card. */
private const val CREDIT_DEBIT_CARD = "CREDIT_DEBIT_CARD"

private typealias ConfirmationUpd = Upd<State, Event, Deps>

/** The signed-in customer books as themselves; without one, a new customer types their contact details. */
private fun initialUpdate(deps: Deps): ConfirmationUpd {
    val customer = deps.currentCustomerV3Repository.getCurrentCustomer()
    val state = BookingConfirmation.withBookButtonEnabled(
        State(
            shop = deps.args.shop,
            priceInformation = deps.args.priceInformation,
            yourInformation = if (customer != null) YourInformation.Existed(customer)
            else YourInformation.New(ContactInformation.State()),
        )
    )
    return Upd(state, startEffects(state))
}

/** The subscriptions the screen keeps while it lives, and the loads its state still waits for. */
private fun startEffects(state: State): Set<ReducerProvider<Deps, Event>> = buildSet {
    add(SubscribeToInputs)
    add(SubscribeToCustomerInformationUpdates)
    add(SubscribeToActivityResult)
    add(CheckGooglePayAvailability)
    customerId(state)?.let { add(LoadPaymentCards(it)) }
}

/** The id of the signed-in customer, whose saved cards can be offered. */
private fun customerId(state: State): String? = when (val info = state.yourInformation) {
    is YourInformation.Existed -> info.customer.id
    is YourInformation.ExistedUpdating -> info.realCustomer.id
    else -> null
}

/** Who books, as the parent flow takes it. */
private fun customerInfo(state: State): CustomerInfo? = when (val info = state.yourInformation) {
    is YourInformation.Existed -> CustomerInfo.ExistingCustomer(info.customer)
    is YourInformation.New -> CustomerInfo.NewCustomer(info.state)
    is YourInformation.ExistedUpdating -> CustomerInfo.ExistingCustomer(info.realCustomer)
    YourInformation.Idle -> null
}

private fun same(state: State): ConfirmationUpd = Upd(state, emptySet())

private fun withPaymentMethods(state: State, change: (State.PaymentMethodsInfo) -> State.PaymentMethodsInfo): State =
    BookingConfirmation.withBookButtonEnabled(state.copy(paymentMethodsInfo = change(state.paymentMethodsInfo)))

private fun update(event: Event, state: State): ConfirmationUpd = when (event) {
    Event.Init, Event.Reset -> same(state)
    is Event.OnContactInformationPropertyChanged -> when (val info = state.yourInformation) {
        is YourInformation.New -> same(
            BookingConfirmation.withBookButtonEnabled(
                state.copy(yourInformation = YourInformation.New(ContactInformation.reduce(info.state, event.msg)))
            )
        )
        else -> same(state)
    }
    is Event.OnPaymentMethodClicked -> onPaymentMethodClicked(event.paymentMethodId, state)
    // The signed-in customer's card opens the contact edit with their saved details (not while a change is saved).
    Event.OnContactInformationClicked -> when (val info = state.yourInformation) {
        is YourInformation.Existed -> Upd(state, setOf(NotifyParentEffect(Result.EditContactInformation(info.customer))))
        else -> same(state)
    }
    // The screen's book button (its one primary button row) sends Retry: it books with the chosen method.
    Event.Retry -> onConfirm(state)
    // Leaves the chosen method, so every method is offered again.
    Event.Dismiss -> same(withPaymentMethods(state) { it.copy(selectedPaymentMethod = null) })
    // The close button leaves the screen.
    Event.Close -> Upd(state, setOf(CloseConfirmationEffect))
    is Event.HandleInput -> onInput(event.input, state)
    is Event.CustomerResult -> when (val customer = event.customer) {
        null -> same(state)
        else -> {
            val known = customerId(state) != null
            val next = BookingConfirmation.withBookButtonEnabled(
                state.copy(yourInformation = YourInformation.Existed(customer))
            )
            // A customer who has just signed in gets their saved cards offered too.
            if (known) same(next)
            else Upd(withPaymentMethods(next) { it.copy(paymentCardsLoading = true) }, setOf(LoadPaymentCards(customer.id)))
        }
    }
    is Event.PaymentCardsResult -> {
        val result = event.result
        same(withPaymentMethods(state) {
            it.copy(
                paymentCards = result.content ?: it.paymentCards,
                paymentCardsLoading = result.isLoading,
            )
        })
    }
    is Event.ChangeTopRightAction -> same(state.copy(topRightAction = event.topRightAction))
    is Event.GooglePayAvailabilityResult -> same(withPaymentMethods(state) { it.copy(googlePayAvailable = event.isAvailable) })
    is Event.GooglePayFailed -> Upd(
        state.copy(childLoading = false, topRightAction = TopRightAction.Close),
        setOf(BookingConfirmationShowError(event.error)),
    )
    Event.GooglePayCancelled -> same(BookingConfirmation.withBookButtonEnabled(state.copy(childLoading = false)))
    is Event.GooglePaySucceeded -> {
        val info = customerInfo(state) as? CustomerInfo.ExistingCustomer ?: CustomerInfo.ExistingCustomer(event.customer)
        BookingConfirmation.confirmBooking(
            state.copy(childLoading = false),
            Result.ConfirmationSucceeded(info, PaymentMethod.GooglePay(event.paymentToken)),
        )
    }
}

/**
 * A tap on the chosen method lets it go again; a tap on another one chooses it; the credit or debit card row asks
 * the parent for the card entry.
 */
private fun onPaymentMethodClicked(id: String, state: State): ConfirmationUpd {
    val info = state.paymentMethodsInfo
    if (id == CREDIT_DEBIT_CARD) {
        return Upd(state, setOf(NotifyParentEffect(Result.CreateNewCreditCard(customerId(state)))))
    }
    if (info.selectedPaymentMethod?.id == id) {
        return same(withPaymentMethods(state) { it.copy(selectedPaymentMethod = null) })
    }
    val method = info.getPaymentMethods().firstOrNull { it.id == id } ?: return same(state)
    return same(withPaymentMethods(state) { it.copy(selectedPaymentMethod = method) })
}

private fun onInput(input: Update, state: State): ConfirmationUpd = when (input) {
    is Update.CustomerUpdate -> {
        val lce = input.customerLce
        val current = state.yourInformation
        val real = when (current) {
            is YourInformation.Existed -> current.customer
            is YourInformation.ExistedUpdating -> current.realCustomer
            else -> null
        }
        val customer: Customer? = lce.content
        val yourInformation = when {
            // While the change is saved the new details show; the saved ones stay to fall back on.
            lce.isLoading && customer != null && real != null -> YourInformation.ExistedUpdating(real, customer)
            customer != null -> YourInformation.Existed(customer)
            real != null -> YourInformation.Existed(real)
            else -> current
        }
        Upd(
            BookingConfirmation.withBookButtonEnabled(state.copy(yourInformation = yourInformation, childLoading = lce.isLoading)),
            lce.error?.let { setOf(BookingConfirmationShowError(it)) } ?: emptySet(),
        )
    }
    is Update.PaymentMethodCreation -> {
        val lce = input.paymentMethodLce
        val created = lce.content
        when {
            // The card entry sends its loading notice and makes the card at once, so the card made may come first; the
            // card row is offered only while no method is chosen, so a loading notice once one is chosen is that late one.
            lce.isLoading && state.paymentMethodsInfo.selectedPaymentMethod != null -> same(state)
            lce.isLoading -> same(withPaymentMethods(state.copy(childLoading = true)) { it.copy(cardInCreation = input.cardInfo) })
            created != null -> {
                val next = withPaymentMethods(state.copy(childLoading = false)) {
                    it.copy(
                        cardInCreation = null,
                        stripeCards = it.stripeCards + listOfNotNull(created as? PaymentMethod.StripeCard),
                        selectedPaymentMethod = created,
                    )
                }
                val customerInfo = customerInfo(next)
                // A card entered from the book button books at once.
                if (input.shouldBookDirectly && customerInfo != null) {
                    BookingConfirmation.confirmBooking(next, Result.ConfirmationSucceeded(customerInfo, created))
                } else {
                    same(next)
                }
            }
            else -> Upd(
                withPaymentMethods(state.copy(childLoading = false)) { it.copy(cardInCreation = null) },
                lce.error?.let { setOf(BookingConfirmationShowError(it)) } ?: emptySet(),
            )
        }
    }
    is Update.PaymentMethodSelected -> same(withPaymentMethods(state) { it.copy(selectedPaymentMethod = input.paymentMethod) })
    // The payment method picker's add entry (Confirm's one sender) opens the card entry, as the card row does.
    Update.Confirm -> onPaymentMethodClicked(CREDIT_DEBIT_CARD, state)
    // The parent could not book: the screen leaves its full-screen progress and may be used again.
    Update.Cancel -> Upd(
        state.copy(fullscreen = false, topRightAction = TopRightAction.Close),
        emptySet(),
    )
}

/** The book button: Google Pay first asks Google for the payment; any other method books at once. */
private fun onConfirm(state: State): ConfirmationUpd {
    val method = state.paymentMethodsInfo.selectedPaymentMethod
    val customerInfo = customerInfo(state)
    return when {
        !state.bookButtonEnabled || method == null -> same(state)
        method is PaymentMethod.GooglePay -> Upd(state.copy(childLoading = true), setOf(PayWithGoogleEffect.INSTANCE))
        customerInfo == null -> same(state)
        else -> BookingConfirmation.confirmBooking(state, Result.ConfirmationSucceeded(customerInfo, method))
    }
}
