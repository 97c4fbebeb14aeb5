/*
 * Holds the state, actions, dependencies and effects of a booking flow written as update functions
 * plus effects, and the reducers that choose its next screen. State keeps the booking info, the
 * toolbar and an editing flag, and every change goes through copy. Once the order selection is
 * complete, reduce first asks for the consent config and the cart price, then opens the agreement
 * prompts overlay, and finally the confirmation flow. Effects either hand one value to a child
 * screen's input flow, or call a repository and emit Actions that carry the result. editOrder and
 * reduceTime reopen the time or service choice and mark the state as editing.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import android.os.Parcelable
import app.cart.CartInfo
import com.privovik.alerts.AlertShower
import com.privovik.common.utils.AssertionException
import com.privovik.resources.Text
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squire.data.features.appointments.Appointment
import com.privovik.squire.data.features.appointments.AppointmentsRepository
import com.privovik.squire.data.features.cart.CartRepository
import com.privovik.squire.data.features.consent.ConsentConfig
import com.privovik.squire.data.features.consent.ConsentV3Repository
import com.privovik.squire.data.features.consent.api.ConsentUpdateRequest
import com.privovik.squire.data.features.customers.CurrentCustomerV3Repository
import com.privovik.squire.data.features.customers.Customer
import com.privovik.squire.data.features.shops.Shop
import com.privovik.squire.data.network.error.ErrorDelegate
import com.privovik.squire.data.repositories.cache.locations.LocationFilter
import com.privovik.squire.screens.booking_flow_v3.agreement_prompts.BookingDorteRa
import com.privovik.squire.screens.booking_flow_v3.agreement_prompts.data.BookingDorteRaArgs
import com.privovik.squire.screens.booking_flow_v3.booking.data.AgreementPrompt
import com.privovik.squire.screens.booking_flow_v3.booking.data.AgreementPromptState
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingAgreements
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingFlowArgs
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection
import com.privovik.squire.screens.booking_flow_v3.booking.data.CustomerInfo
import com.privovik.squire.screens.booking_flow_v3.cart.DraleRo
import com.privovik.squire.screens.booking_flow_v3.cart.promo.BookingPromoCode
import com.privovik.squire.screens.booking_flow_v3.choose_barber.BookingLorviDorFlow
import com.privovik.squire.screens.booking_flow_v3.choose_location.flow.BookingChooseLocationFlow
import com.privovik.squire.screens.booking_flow_v3.choose_time.BookingChooseTimeFlow
import com.privovik.squire.screens.booking_flow_v3.choose_time.data.BookingChooseTimeFlowArgs
import com.privovik.squire.screens.booking_flow_v3.confirm.BookingConfirmationFlow
import com.privovik.squire.screens.booking_flow_v3.confirm.main.data.BookingConfirmationArgs
import com.privovik.squire.screens.booking_flow_v3.confirm.processing.BookingProcessing
import com.privovik.squire.screens.booking_flow_v3.thank_you.BookingThankYou
import app.clock.ZonedDateTimeWrapper as DateTime
import app.navigation.Destination
import ui.booking.BookingStepFlow as CurrentScreenInput
import ui.booking.OverlayState as OverlayShowing
import ui.booking.OverlayStateFlow as OverlayShowingInput
import ui.booking.BookingStep as ScreenStep
import ui.booking.ToolbarState
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.emitAll
import kotlinx.parcelize.Parcelize
import timber.log.Timber
import kotlinx.parcelize.IgnoredOnParcel
import app.state.Update
import app.navigation.Navigate
import app.navigation.OverlayDestination
import app.error.text.ApiResult
import com.github.terrakok.cicerone.Router
import booking.chooseservice.BookingChooseServiceOutput
import app.state.newState
import app.state.newStateWithEffects
import app.navigation.Screen
import com.privovik.mvu.v2.toV2
import com.privovik.squire.screens.booking_flow_v3.booking.data.SelectedBarberInfo
import com.privovik.squire.screens.booking_flow_v3.choose_service.data.BookingChooseServiceArgs

/**
 * A namespace only: its reducers are plain functions that return a new State with effects and keep
 * no state of their own.
 */
object BookingFlow {

    /**
     * Picks the failure headline that SendProcessingInputError passes on: either creating the card
     * or booking the appointment failed.
     */
    enum class ProcessingErrorType {
        CARD_CREATION,
        BOOK_APPT
    }

    /**
     * Parcelized, so it can be written into a Bundle. The two IgnoredOnParcel fields below are not
     * written; they are rebuilt from the constructor values whenever a State is created or read
     * back.
     */
    @Parcelize data class State(
        val toolbar: Toolbar,
        val initialBookingInfo: BookingInfo,
        val bookingInfo: BookingInfo,
        val currentScreen: ScreenStep? = null,
        val createdAppointment: Appointment? = null,
        /** Set while the cart has the time or the services chosen again; the order goes on once it is complete. */
        val isEditing: Boolean = false,
        /** The promo code sent to the cart and not answered yet. */
        val pendingPromoCode: String? = null,
    ) : Parcelable {

        /**
         * Computed once per State from toolbar and bookingInfo. Every update makes a new State
         * through copy, so this value always matches the current pair.
         */
        @IgnoredOnParcel val toolbarState = ToolbarState(toolbar, bookingInfo)
        /**
         * A shortcut to bookingInfo.orderSelection, fixed when the State is built, like
         * toolbarState.
         */
        @IgnoredOnParcel val orderSelection = bookingInfo.orderSelection

        /**
         * Returns a new State with the transformed booking info and leaves this one unchanged, so
         * a caller can still read the old value.
         */
        fun updateBookingInfo(modifications: (BookingInfo) -> BookingInfo): State =
            copy(bookingInfo = modifications(bookingInfo))

        /**
         * The lambda gets this State's orderSelection, which is the same value as
         * it.orderSelection here, because updateBookingInfo passes the current bookingInfo.
         * editOrder uses this to clear the time with { it.copy(time = null) }.
         */
        fun updateOrderSelection(modifications: (BookingOrderSelection) -> BookingOrderSelection): State =
            updateBookingInfo { it.copy(orderSelection = modifications(orderSelection)) }

        /**
         * Same copy pattern as updateBookingInfo, for the toolbar only.
         */
        fun updateToolbar(modifications: (Toolbar) -> Toolbar): State =
            copy(toolbar = modifications(toolbar))
    }

    /**
     * liftOnScroll defaults to true. The derived fields below copy it into showBorder and turn
     * titleColorMode into tint.
     */
    @Parcelize data class Toolbar(
        val title: Text?,
        val titleColorMode: TitleColorMode,
        val showProgress: Boolean,
        /** Whether the bar lifts (shows its elevation) over content scrolled under it. */
        val liftOnScroll: Boolean = true,
    ) : Parcelable {

        /** A bar that lifts over scrolled content (the form the booking mappers build it in). */
        constructor(title: Text?, titleColorMode: TitleColorMode, showProgress: Boolean) :
            this(title, titleColorMode, showProgress, true)

        /** The title colour under the name the booking screen reads it by. */
        val type: TitleColorMode get() = titleColorMode

        /** The title colour as the toolbar state (ui.booking.ToolbarState) reads it. */
        @IgnoredOnParcel @JvmField val tint: Tint = if (titleColorMode == TitleColorMode.Gray) Tint.Gray else Tint.Normal

        /** The bar's bottom border shows where it lifts over scrolled content. */
        @IgnoredOnParcel @JvmField val showBorder: Boolean = liftOnScroll

        /** The title colours of the toolbar state. */
        enum class Tint {
            Normal,
            Gray,
        }

        /**
         * The parcelled colour. Tint is derived from it: Gray maps to Tint.Gray and anything else
         * maps to Tint.Normal.
         */
        enum class TitleColorMode {
            Normal,
            Gray,
        }

        /** The title colours under the names the time selection's update function uses. */
        object ToolbarStyle {
            /**
             * These hold the same enum constants, so ToolbarStyle.Gray == TitleColorMode.Gray is
             * true and either name can be used.
             */
            val Normal = TitleColorMode.Normal
            val Gray = TitleColorMode.Gray
        }
    }

    /**
     * Values emitted into BookingState. ListenToolbarInputs wraps each one in
     * Action.ToolbarInputReceived.
     */
    sealed class ToolbarInput {

        /**
         * With only a title given, the defaults give a Normal-coloured title with progress hidden.
         */
        data class UpdateTitle(
            val title: Text,
            val titleColorMode: Toolbar.TitleColorMode = Toolbar.TitleColorMode.Normal,
            val showProgress: Boolean = false,
        ) : ToolbarInput()

        /**
         * Carries only the progress flag and no title.
         */
        data class UpdateProgress(
            val progress: Boolean,
        ) : ToolbarInput()

        /** A new title in the normal colour, with no progress shown. */
        data class Title(
            val title: Text,
        ) : ToolbarInput()

    }

    /**
     * Each one reaches the parent through Effects.NotifyParent, which calls
     * BookingEffects.onParentNotification on the main dispatcher.
     */
    sealed class ParentNotification {
        data class AppointmentBooked(val appointment: Appointment) : ParentNotification()
        object CancelledBooking : ParentNotification()
        object ClosedBooking : ParentNotification()
        /**
         * The locations use com.privovik.entities.Shop, which is a different type from the
         * data-layer Shop imported at the top of the file.
         */
        data class LocationsFilteredChanged(
            val locationFilter: LocationFilter,
            val locations: List<com.privovik.entities.Shop>,
        ) : ParentNotification()
    }

    /**
     * Everything the update loop receives. There are three kinds: child screens' outputs wrapped
     * in the *Output classes, results of effects (CartInfoIsLoading, CartInfoResult, Booked,
     * ConsentConfigLoaded, PromoCodeResult), and events from the injected input flows.
     */
    sealed class Action {

        /** The back or close button of the flow's toolbar. */
        object Back : Action()

        /** Whether the promo code that [BookingFlow.Effects.ApplyCode] sent was taken. */
        sealed class PromoCodeResult : Action() {
            data class Failed(val error: Throwable) : PromoCodeResult()
            object Applied : PromoCodeResult()
        }

        object ToolbarInputEventTag : Action()
        data class ToolbarInputReceived(
            val toolbarInput: ToolbarInput,
        ) : Action()

        /**
         * Produced by ListenCurrentScreen for each step that the step flow emits.
         */
        data class CurrentScreenInputReceived(
            val currentScreen: ScreenStep,
        ) : Action()

        data class UpdateOverlayShowing(
            val hasOverlay: Boolean,
        ) : Action()

        data class LocationFlowOutput(val output: BookingChooseLocationFlow.Event2) : Action()

        data class BarberFlowOutput(
            val output: BookingLorviDorFlow.Effect,
        ) : Action()

        data class ServiceOutput(val output: BookingChooseServiceOutput) : Action()

        data class TimeFlowOutput(
            val output: BookingChooseTimeFlow.Selection,
        ) : Action()

        data class DorteRaOutput(val output: BookingDorteRa.Output) : Action()

        data class ConfirmationFlowOutput(
            val output: BookingConfirmationFlow.Confirmation,
        ) : Action()

        data class CartOutput(val output: DraleRo.Output) : Action()

        /**
         * Carries the order selection captured when pricing started, before any later change to
         * the order.
         */
        data class CartInfoIsLoading(
            val order: BookingOrderSelection,
        ) : Action()

        /**
         * Carries the same captured order as the CartInfoIsLoading before it. The result may be a
         * Failure, which UpdateCartInfo passes on unchanged.
         */
        data class CartInfoResult(
            val order: BookingOrderSelection,
            val result: ApiResult<CartInfo>,
        ) : Action()

        data class PromoCodeOutput(val output: BookingPromoCode.Effect) : Action()

        data class ProcessingOutput(val output: BookingProcessing.Output) : Action()

        data class ThankYouOutput(val output: BookingThankYou.Output) : Action()

        /**
         * The result of BookAppointment. A Failure here may come from the cart pricing step, in
         * which case no booking call was made.
         */
        data class Booked(val result: ApiResult<Appointment>) : Action()

        /**
         * When UpdateBookingAgreementsConfig is built with useDefaultOnError set, this always
         * holds a Success.
         */
        data class ConsentConfigLoaded(val result: ApiResult<ConsentConfig>) : Action()

        sealed class Error : Action() {
            data class WithError(val error: Throwable) : Error()
            object Empty : Error()
        }
    }

    /**
     * Built by injection. Several fields below are second names for the same objects, so emitting
     * through either name reaches the same flow.
     */
    class Deps @Inject constructor(
        val bookingFlowArgs: BookingFlowArgs,
        val router: Router,
        @BookingOverlay val overlayRouter: Router,
        val toolbarInputs: BookingState,
        val currentScreenInput: CurrentScreenInput,
        val overlayShowingInput: OverlayShowingInput,
        val draleRoInputs: DraleRo.ActionFlow,
        val bookingPromoCodeInputs: BookingPromoCode.MessageChannel,
        val bookingProcessingInputs: BookingProcessing.Inputs,
        val bookingThankYouInputs: BookingThankYou.Inputs,
        val bookingBookingConfirmationFlowInputs: BookingConfirmationFlow.SignalChannel,
        val appointmentsRepository: AppointmentsRepository,
        val currentCustomerV3Repository: CurrentCustomerV3Repository,
        val cartRepository: CartRepository,
        val consentV3Repository: ConsentV3Repository,
        val authFeature: AuthorizationFeature,
        val alertShowerInputs: AlertShower.Inputs,
        @JvmField val errorDelegate: ErrorDelegate,
        @JvmField
        val parentListener: BookingEffects,
    ) {
        // The names that the flow's helper effects and mappers read these under.
        @JvmField val stepFlow: CurrentScreenInput = currentScreenInput
        @JvmField val overlayStateFlow: OverlayShowingInput = overlayShowingInput
        @JvmField val alertEvents: AlertShower.Inputs = alertShowerInputs
        /**
         * alertEvents and alertEvent are one and the same object as alertShowerInputs.
         */
        @JvmField val alertEvent: AlertShower.Inputs = alertShowerInputs
        /**
         * These are getters rather than stored fields, so each one always returns the matching
         * constructor value.
         */
        val consentRepository: ConsentV3Repository get() = consentV3Repository
        val currentCustomerRepository: CurrentCustomerV3Repository get() = currentCustomerV3Repository
        val authorizationFeature: AuthorizationFeature get() = authFeature
        val args: BookingFlowArgs get() = bookingFlowArgs
    }

    fun interface ParentListener {
        fun notify(notification: ParentNotification)
    }

    /** The parent of the booking flow (the root binds it): told of every [ParentNotification]. */
    fun interface BookingEffects {
        fun onParentNotification(notification: ParentNotification)
    }

    /**
     * A MutableSharedFlow with default settings: no replay and no buffer. emit returns at once and
     * drops the value when nobody is collecting, so a toolbar input sent before
     * ListenToolbarInputs subscribes is lost. With collectors, emit suspends until every one of
     * them has received the value.
     */
    class BookingState : MutableSharedFlow<ToolbarInput> by MutableSharedFlow()

    object Effects {

        /**
         * Both flags are false. When this config ends up as the agreements config, reduce adds
         * neither consent prompt.
         */
        val defaultConsentConfig =
            ConsentConfig(
                consentEmail = false,
                consentPhone = false,
            )

        /** [defaultConsentConfig] under the name the consent config effect reads. */
        val DEFAULT_CONSENT_CONFIG: ConsentConfig get() = defaultConsentConfig

        /**
         * Sends the marketing consents answered on the agreement prompts to the consent API.
         * Nothing is sent when there is no customer or when neither consent prompt was shown.
         */
        suspend fun consentUpdate(
            repository: ConsentV3Repository,
            shop: Shop,
            agreements: BookingAgreements,
            customer: Customer?,
        ) {
            // Guest bookings arrive here with a null customer, as BookAppointment passes; nothing
            // is sent for them.
            if (customer == null) return
            // find takes the first state whose prompt is a phone consent, and let turns it into
            // true only if it is Approved. If no such state exists, or promptStates is null, the
            // value stays null.
            val consentPhoneApproved =
                agreements.promptStates?.find { it.prompt is AgreementPrompt.ConsentPhone }
                    ?.let { it is AgreementPromptState.Approved }
            val consentEmailApproved =
                agreements.promptStates?.find { it.prompt is AgreementPrompt.ConsentEmail }
                    ?.let { it is AgreementPromptState.Approved }
            // Nothing is sent unless at least one consent prompt was present. Example: email
            // prompt approved and no phone prompt gives email true, phone null, and the call goes
            // ahead.
            if (consentPhoneApproved == null && consentEmailApproved == null) return
            // The request lists email before phone. A null flag goes into the request as null,
            // which leaves that consent unanswered rather than false.
            repository.api.updateConsent(
                shop.id,
                customer.id,
                ConsentUpdateRequest(
                    ConsentUpdateRequest.Promotional(
                        consentEmailApproved,
                        consentPhoneApproved
                    )
                )
            )
        }

        /**
         * The shared flow never completes, so this stream runs for as long as the effect is kept
         * alive.
         */
        object ListenToolbarInputs : Effect<Deps, Action> {
            val effect: Effect<Deps, Action.ToolbarInputReceived> =
                EffectBuilder().stream { deps -> deps.toolbarInputs.map { Action.ToolbarInputReceived(it) } }

            override fun body(): suspend CoroutineScope.(Deps) -> Flow<Action> = effect.body()
        }

        /**
         * Each emitted step is cast to ScreenStep before it is wrapped in an Action.
         */
        object ListenCurrentScreen : Effect<Deps, Action> {
            val effect: Effect<Deps, Action.CurrentScreenInputReceived> =
                EffectBuilder().stream { deps -> deps.currentScreenInput.map { Action.CurrentScreenInputReceived(it as ScreenStep) } }

            override fun body(): suspend CoroutineScope.(Deps) -> Flow<Action> = effect.body()
        }

        /**
         * Calls router.exit() on the main dispatcher and emits no Action back.
         */
        object NavigateBack : Effect<Deps, Action> {
            val effect: Effect<Deps, Action> =
                EffectBuilder(Dispatchers.Main).fireAndForget { deps -> deps.router.exit() }

            override fun body(): suspend CoroutineScope.(Deps) -> Flow<Action> = effect.body()
        }

        /**
         * Loads the consent flags that decide which consent prompts reduce will show.
         * useDefaultOnError controls whether a failed load is replaced by the default config.
         */
        data class UpdateBookingAgreementsConfig(
            val shop: Shop,
            val customerInfo: CustomerInfo?,
            val useDefaultOnError: Boolean,
        ) : Effect<Deps, Action> {
            val effect: Effect<Deps, Action.ConsentConfigLoaded> =
                EffectBuilder().single { deps ->
                    // No customer info yet: the customer of the current session, if any, is asked for its own
                    // answers; with no session customer the shop-wide config is asked for.
                    val sessionCustomerId = if (customerInfo == null) deps.authFeature.getCustomerId() else null
                    // With customerInfo present, the shop-level call is made even for a signed-in
                    // user. With customerInfo null and a session customer id such as X,
                    // getConsentConfigForCustomer(shop, X) is called instead.
                    val result = if (sessionCustomerId == null) {
                        deps.consentV3Repository.getConsentConfig(shop, customerInfo, useDefaultOnError)
                    } else {
                        deps.consentV3Repository.getConsentConfigForCustomer(shop, sessionCustomerId)
                    }
                    // The customer-specific call is not given useDefaultOnError, so this
                    // replacement is the only fallback on that path. A Failure from either call
                    // becomes Success(defaultConsentConfig) when the flag is set.
                    Action.ConsentConfigLoaded(
                        if (result is ApiResult.Failure && useDefaultOnError) ApiResult.Success(DEFAULT_CONSENT_CONFIG) else result
                    )
                }

            override fun body(): suspend CoroutineScope.(Deps) -> Flow<Action> = effect.body()
        }

        /** Opens the flow's first screen on its router: location choice, or barber choice for a chosen shop. */
        object ShowFirstScreen : Effect<Deps, Action> {
            /**
             * Runs on the main dispatcher and emits no Action.
             */
            val effect: Effect<Deps, Action> =
                EffectBuilder(Dispatchers.Main).fireAndForget { deps -> BootstrapShowFirstScreen(deps) }

            override fun body(): suspend CoroutineScope.(Deps) -> Flow<Action> = effect.body()
        }

        /**
         * Like each Send* effect below, it hands one value to an injected input through emit and
         * returns no Action. With no collector on a shared flow the value may be dropped.
         */
        data class SendOverlayShowing(val overlayShowing: OverlayShowing) : Effect<Deps, Action> {
            val effect: Effect<Deps, Action> =
                EffectBuilder().fireAndForget { deps -> deps.overlayShowingInput.emit(overlayShowing) }

            override fun body(): suspend CoroutineScope.(Deps) -> Flow<Action> = effect.body()
        }

        data class SendCartInput(val input: DraleRo.Action) : Effect<Deps, Action> {
            val effect: Effect<Deps, Action> =
                EffectBuilder().fireAndForget { deps -> deps.draleRoInputs.emit(input) }

            override fun body(): suspend CoroutineScope.(Deps) -> Flow<Action> = effect.body()
        }

        data class SendPromoCodeInput(val input: BookingPromoCode.ApplyResult) : Effect<Deps, Action> {
            val effect: Effect<Deps, Action> =
                EffectBuilder().fireAndForget { deps -> deps.bookingPromoCodeInputs.emit(input) }

            override fun body(): suspend CoroutineScope.(Deps) -> Flow<Action> = effect.body()
        }

        data class SendProcessingInput(val input: BookingProcessing.Input) : Effect<Deps, Action> {
            val effect: Effect<Deps, Action> =
                EffectBuilder().fireAndForget { deps -> deps.bookingProcessingInputs.emit(input) }

            override fun body(): suspend CoroutineScope.(Deps) -> Flow<Action> = effect.body()
        }

        /**
         * Applies a promo code or gift card, re-prices the cart and reports the outcome. The
         * emitted Actions are always a loading marker first, then the price, with a
         * PromoCodeResult after the price when ApplyCodeEffect priced it.
         */
        data class ApplyCode(
            val code: String,
            val bookingInfo: BookingInfo,
        ) : Effect<Deps, Action> {
            val effect: Effect<Deps, Action> =
                EffectBuilder().stream { deps ->
                    flow {
                        // The order is captured before any network call, so every
                        // CartInfoIsLoading and CartInfoResult of this run carry the same order.
                        val order = bookingInfo.orderSelection
                        emit(Action.CartInfoIsLoading(order))
                        // The code is validated first; a promo code or a gift card then goes into the
                        // cart (ApplyCodeEffect), and a refused code comes back as PromoCodeResult.Failed.
                        var priced = false
                        // Each Action from ApplyCodeEffect passes through unchanged. Each
                        // CartInfoResult is followed by a PromoCodeResult of the same outcome.
                        // Example: Failure(e) gives CartInfoResult(order, Failure(e)) and then
                        // PromoCodeResult.Failed(e).
                        emitAll(ApplyCodeEffect(bookingInfo, code)(deps).transform { action ->
                            emit(action)
                            // The promo code screen waits for the outcome of its code.
                            if (action is Action.CartInfoResult) {
                                // Marks that a price was already emitted, so the fallback pricing
                                // after emitAll is skipped.
                                priced = true
                                emit(
                                    when (val result = action.result) {
                                        is ApiResult.Success -> Action.PromoCodeResult.Applied
                                        is ApiResult.Failure -> Action.PromoCodeResult.Failed(result.error)
                                    }
                                )
                            }
                        })
                        // A refused code leaves the cart as it was; it is priced again, which ends the loading.
                        if (!priced) emit(Action.CartInfoResult(order, deps.cartRepository.getCartInfo(bookingInfo)))
                    }
                }

            override fun body(): suspend CoroutineScope.(Deps) -> Flow<Action> = effect.body()
        }

        /**
         * Hands processing one failed result: a headline from the error type and an alert from the throwable.
         */
        data class SendProcessingInputError(
            val throwable: Throwable,
            val processingErrorType: ProcessingErrorType,
        ) : Effect<Deps, Action> {
            /**
             * Delegates the whole job to SendProcessingInputErrorEffect and emits no Action.
             */
            val effect: Effect<Deps, Action> =
                EffectBuilder().fireAndForget { deps ->
                    SendProcessingInputErrorEffect(processingErrorType, throwable)(deps)
                }

            override fun body(): suspend CoroutineScope.(Deps) -> Flow<Action> = effect.body()
        }

        data class SendThankYouInput(val input: BookingThankYou.Effect) : Effect<Deps, Action> {
            val effect: Effect<Deps, Action> =
                EffectBuilder().fireAndForget { deps -> deps.bookingThankYouInputs.emit(input) }

            override fun body(): suspend CoroutineScope.(Deps) -> Flow<Action> = effect.body()
        }

        data class SendConfirmationFlowInput(val input: BookingConfirmationFlow.Signal) : Effect<Deps, Action> {
            val effect: Effect<Deps, Action> =
                EffectBuilder().fireAndForget { deps -> deps.bookingBookingConfirmationFlowInputs.emit(input) }

            override fun body(): suspend CoroutineScope.(Deps) -> Flow<Action> = effect.body()
        }

        /**
         * Runs on the main dispatcher, so the parent's callback is invoked on the UI thread.
         */
        data class NotifyParent(val output: ParentNotification) : Effect<Deps, Action> {
            val effect: Effect<Deps, Action> =
                EffectBuilder(Dispatchers.Main).fireAndForget { deps -> deps.parentListener.onParentNotification(output) }

            override fun body(): suspend CoroutineScope.(Deps) -> Flow<Action> = effect.body()
        }

        /**
         * Always emits exactly two Actions: the loading marker, then the result. Neither one
         * changes bookingInfo here; the reducer that handles them decides what to keep.
         */
        data class UpdateCartInfo(val bookingInfo: BookingInfo) : Effect<Deps, Action> {
            val effect: Effect<Deps, Action> =
                EffectBuilder().stream { deps ->
                    flow {
                        val order = bookingInfo.orderSelection
                        emit(Action.CartInfoIsLoading(order))
                        // A failed price is emitted as CartInfoResult with a Failure rather than
                        // thrown.
                        emit(Action.CartInfoResult(order, deps.cartRepository.getCartInfo(bookingInfo)))
                    }
                }

            override fun body(): suspend CoroutineScope.(Deps) -> Flow<Action> = effect.body()
        }

        data class BookAppointment(val bookingInfo: BookingInfo) : Effect<Deps, Action> {
            val effect: Effect<Deps, Action.Booked> =
                EffectBuilder().single { deps ->
                    // The cart is updated first, so that its payments hold the chosen card or Google Pay token when
                    // it is checked out (as the first commit's BookAppointmentEffect did).
                    val cart = deps.cartRepository.getCartInfo(bookingInfo)
                    // A cart Failure is returned as the booking result, so bookAppointment is
                    // never called with a cart that could not be updated.
                    val result = if (cart is ApiResult.Failure) cart else deps.appointmentsRepository.bookAppointment(bookingInfo)
                    // Once booked, the marketing consents answered on the agreements step are stored for the
                    // shop under the signed-in customer (a guest has none: consentUpdate skips it).
                    val agreements = bookingInfo.agreements
                    val shop = bookingInfo.orderSelection.shop
                    // Consents are sent only after a successful booking, and only when agreements
                    // were answered and the order has a shop.
                    if (result is ApiResult.Success && agreements != null && shop != null) {
                        // takeIf keeps the booked customer only when its id equals the signed-in
                        // session customer's id. Otherwise it passes null, and consentUpdate sends
                        // nothing. The update runs before Action.Booked is built, so Booked is
                        // emitted only after the update returns.
                        consentUpdate(deps.consentV3Repository, shop, agreements, result.value.customer?.takeIf { it.id == deps.authFeature.getCustomerId() })
                    }
                    Action.Booked(result)
                }

            override fun body(): suspend CoroutineScope.(Deps) -> Flow<Action> = effect.body()
        }
    }

    /**
     * Picks the next step for a complete order. The when branches are tried in order, so each
     * later branch can rely on the checks made before it.
     */
    fun reduce(state: State): Update<State, Action, Deps> {
        val order = state.orderSelection
        val isComplete = order.isComplete

        // An incomplete order is logged through Timber.wtf and the state comes back unchanged with
        // no effects.
        if (!isComplete) {
            val error = AssertionException("Failed requirement")
            // Assertions only throw outside release builds.
            if ("release" != "release") throw error
            Timber.wtf(error)
            return Update(state, emptySet())
        }

        val bookingInfo = state.bookingInfo

        val agreements = bookingInfo.agreements
        // The first pass with no agreements yet. It returns two effects together: loading the
        // consent config with the default fallback, and pricing the cart. The state itself is
        // unchanged.
        return if (agreements == null) {
            val shop = order.shop!!
            Update(
                state,
                setOf(
                    Effects.UpdateBookingAgreementsConfig(
                        shop,
                        state.bookingInfo.customerInfo,
                        true
                    ),
                    Effects.UpdateCartInfo(state.bookingInfo)
                )
            )
        } else {
            val barberInfo = order.primaryBarberInfo
            when {
                // Without a price the cart is priced again; the agreement and confirmation
                // branches wait for a later call.
                bookingInfo.priceInformation == null -> {
                    state.newState(Effects.UpdateCartInfo(bookingInfo))
                }

                // Without a primary barber the only step is to price the cart again.
                barberInfo == null -> {
                    state.newState(Effects.UpdateCartInfo(bookingInfo))
                }

                // Reached only when price and primary barber are present. While the cart is still
                // being priced nothing moves on; the agreement and confirmation branches below run
                // once cartInfoIsLoading is false.
                bookingInfo.cartInfoIsLoading -> {
                    Update(
                        state.updateBookingInfo { it.copy(cartInfoIsLoading = true) },
                        emptySet()
                    )
                }

                // Builds the prompts in a fixed order: minimum age for adults-only shops, then the
                // cancellation policy (always added), then phone consent, then email consent, each
                // consent only when its config flag is set.
                !agreements.allSatisfied -> {
                    if (!isComplete) {
                        val error = AssertionException("Failed requirement")
                        // Assertions only throw outside release builds.
                        if ("release" != "release") throw error
                        Timber.wtf(error)
                        Update(state, emptySet())
                    } else {
                        // The final barber wins when set; otherwise the primary barber info is
                        // used as a WithBarber.
                        val barber = (order.finalBarberInfo ?: barberInfo as SelectedBarberInfo.WithBarber).barber
                        val shop = order.shop!!
                        val start = state.orderSelection.time!!
                        val prompts = buildList {
                            if (shop.adultsOnly) add(AgreementPrompt.MinimumAge())
                            // The cancellation deadline is set only when the barber lets customers
                            // cancel; otherwise the prompt gets null. Example: start 14:00 with
                            // cancellationMinutes 120 gives a deadline of 12:00.
                            val cancellationTime = if (barber.canCustomerCancel) {
                                DateTime(start.value.minusMinutes(barber.cancellationMinutes.toLong()))
                            } else {
                                null
                            }
                            add(AgreementPrompt.CancellationPolicy(cancellationTime))

                            // These flags come from the agreements config. With
                            // defaultConsentConfig both are false, so the list holds at most the
                            // age and cancellation prompts.
                            if (agreements.config.consentPhone) {
                                add(AgreementPrompt.ConsentPhone(shop))
                            }
                            if (agreements.config.consentEmail) {
                                add(AgreementPrompt.ConsentEmail(shop))
                            }
                        }

                        // Opens BookingDorteRa as an overlay with the prompt list and maps its
                        // output into Action.DorteRaOutput.
                        state.newState(
                            Navigate(
                                OverlayDestination(
                                    args = BookingDorteRaArgs(prompts),
                                    factory = { args: BookingDorteRaArgs ->
                                        BookingDorteRa.create(args)
                                    }
                                ),
                                false,
                                { output: BookingDorteRa.Output -> Action.DorteRaOutput(output) }
                            )
                        )
                    }
                }

                // The previous branch already handled unsatisfied agreements, so this branch is
                // reached only when the order's time is null. It is logged and the state is left
                // unchanged.
                !(bookingInfo.orderSelection.time != null && agreements.allSatisfied) -> {
                    val error = AssertionException("Failed requirement")
                    // Assertions only throw outside release builds.
                    if ("release" != "release") throw error
                    Timber.wtf(error)
                    Update(state, emptySet())
                }

                else -> {

                    // priceInformation is non-null here because the first branch of this when
                    // catches a missing price.
                    val twoSteeperArgs = BookingConfirmationArgs(
                        state.orderSelection.shop!!,
                        state.bookingInfo.priceInformation!!
                    )

                    // Opens the confirmation flow as a regular destination and maps its
                    // Confirmation output into Action.ConfirmationFlowOutput.
                    state.newState(
                        Navigate(
                            Destination(factory = { BookingConfirmationFlow.create(twoSteeperArgs) }),
                            false,
                            { output: BookingConfirmationFlow.Confirmation -> Action.ConfirmationFlowOutput(output) }
                        )
                    )
                }
            }
        }
    }

    /**
     * Opens the time selection. It requires a shop, a primary barber, at least one service and no
     * chosen time yet, so callers that change a time clear it first, as editOrder does.
     */
    fun reduceTime(
        state: State,
        onCall: Boolean,
    ): Update<State, Action, Deps> {
        val order = state.orderSelection
        // Any missing field, or a time that is already set, is logged and the state is returned
        // unchanged with no effects.
        if (
            order.shop == null ||
            order.primaryBarberInfo == null ||
            order.services.isNullOrEmpty() ||
            order.time != null
        ) {
            val error = AssertionException("Failed requirement")
            // Assertions only throw outside release builds.
            if ("release" != "release") throw error
            Timber.wtf(error)
            return state.newStateWithEffects(emptySet())
        }
        // onCall becomes showNextAvailableTimeAtStart, so the time screen can open at the next
        // free slot.
        val args = BookingChooseTimeFlowArgs(
            shop = order.shop,
            barberInfo = order.primaryBarberInfo,
            services = order.services,
            showNextAvailableTimeAtStart = onCall,
        )
        // No boolean argument is passed here, unlike the other Navigate calls in this file; each
        // Selection the time flow outputs comes back as Action.TimeFlowOutput.
        return state.newState(
            Navigate(
                Destination(factory = { BookingChooseTimeFlow.create(args) }),
                toAction = { output: BookingChooseTimeFlow.Selection -> Action.TimeFlowOutput(output) }
            )
        )
    }

    /** Moves a complete order on towards checkout: [reduce] picks the next step (agreements, then confirmation). */
    fun proceedToCheckout(state: State): com.privovik.mvu.v2.Upd<State, com.privovik.mvu.v2.Effect> = reduce(state).toV2()

    /** The booking info that the flow starts from for [args]. */
    fun createInfo(args: BookingFlowArgs): BookingInfo = args.toInfo()

    /**
     * Reopens the choice of the time (with [nextAvailable] opened at the next available time), or with [services] of
     * the services, for an order that the cart shows. The order stays in editing until the cart sends it on again; a
     * new time is chosen from scratch.
     */
    fun editOrder(state: State, services: Boolean, nextAvailable: Boolean = false): com.privovik.mvu.v2.Upd<State, com.privovik.mvu.v2.Effect> {
        // Reopens either the time choice or the service choice for the current order.
        val order = state.orderSelection
        val shop = order.shop
        // Without a shop the state is returned as it was; isEditing is not set.
        if (shop == null) {
            Timber.wtf(AssertionException("Failed requirement"))
            return com.privovik.mvu.v2.Upd(state)
        }
        // isEditing is set before either branch, so both the time path and the service path leave
        // the state in editing.
        val editing = state.copy(isEditing = true)
        // Clearing the time first meets reduceTime's need for a null time. nextAvailable is passed
        // through as onCall.
        if (!services) return reduceTime(editing.updateOrderSelection { it.copy(time = null) }, nextAvailable).toV2()
        val serviceShop = BookingChooseServiceArgs.Shop(shop.id, shop.allowMultipleServices, shop.currency)
        // null when the primary barber info is not WithBarber, which selects the AnyBarber
        // arguments below.
        val barber = (order.primaryBarberInfo as? SelectedBarberInfo.WithBarber)?.barber
        val args = if (barber == null) {
            // orEmpty turns a null services list into an empty preselection instead of failing.
            BookingChooseServiceArgs.AnyBarber(order.services.orEmpty(), serviceShop)
        } else {
            BookingChooseServiceArgs.SpecificBarber(
                order.services.orEmpty(),
                serviceShop,
                BookingChooseServiceArgs.Barber(barber.id, barber.allowMultipleServices)
            )
        }
        // Navigates to the service screen with no output mapping passed, and converts the Update
        // to the v2 type like proceedToCheckout does.
        return editing.newState(Navigate<Deps, Action>(Screen { BookingScreens.chooseService(args) }, false)).toV2()
    }

    /**
     * Only the shop is taken from the arguments: LocationSelected gives its shop, and
     * NoLocationSelected gives null. Every other field keeps the BookingInfo and
     * BookingOrderSelection defaults.
     */
    fun BookingFlowArgs.toInfo(): BookingInfo =
        BookingInfo(
            orderSelection = BookingOrderSelection(
                shop = when (val args = this) {
                    is BookingFlowArgs.LocationSelected -> args.shop
                    is BookingFlowArgs.NoLocationSelected -> null
                }
            )
        )
}
