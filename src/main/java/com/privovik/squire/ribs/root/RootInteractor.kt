package com.privovik.squire.ribs.root

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.valrinix.ValriNixContract
import app.appointments.list.AppointmentsListContract
import app.booking.BookingContract
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlowScreen
import app.cards.CardsEventHolder
import app.tormemex.TormeMexOutput
import com.badoo.mvicore.android.lifecycle.createDestroy
import com.badoo.mvicore.android.lifecycle.startStop
import com.badoo.mvicore.binder.using
import com.privovik.entities.Appointment
import com.privovik.entities.Customer
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse
import com.privovik.squire.data.repositories.AppointmentRepository
import com.privovik.squire.ribs.auth_flow.sign_in_flow.SignInFlowBuildParams
import com.privovik.squire.ribs.booking_flow.booking.tools.LocationBookingHelper
import com.privovik.squire.screens.appointment_list.AppointmentList
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingFlowArgs
import app.config.ConfigSource
import app.errors.ErrorConsumer
import app.di.MessageView
import com.privovik.squire.utils.isFeatureEnabled
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import com.privovik.common.logging.ErrorReporter
import app.mainflow.MainFlowContract
import com.privovik.squire.data.features.shops.toDomainShop
import com.github.terrakok.cicerone.Router
import app.navigation.ScreenDescriptor
import app.auth.BooleanSignalHolder
import app.auth.TextHolder
import app.profile.view.ProfileState
import com.privovik.resources.Text
import com.privovik.squire.ribs.profile_flow.ProfileOutput
import com.jakewharton.rxrelay2.BehaviorRelay
import com.privovik.squire.android.main.EventEmitter
import com.badoo.ribs.core.Interactor
import com.badoo.ribs.core.builder.BuildParams
import zk.BookingFlowMapViewModel
import com.privovik.squire.ribs.root.mapper.ToInput
import com.privovik.squire.ribs.root.mapper.ToOutput
import app.root.ProcessingScreen
import app.root.RootContract
import app.root.RootDismissAction
import app.root.RootView
import app.root.RootActionHandler
import app.root.RootEventHandler
import app.root.RootStartStopBinder
import app.booking.BookingFlow2
import appointment.details.AppointmentDetailsAction
import app.signin2.SignInFlow
import app.signup.SignupContract as SignUpContract
import toothpick.Scope
import webviewer.WebViewerEvent
import com.privovik.squire.ribs.utility.web_viewer.WebViewerParams

/**
 * Root RIB interactor that joins the booking-map feature, the authorization feature and the child
 * screens' outputs to either the RIB router or the Cicerone router.
 */
class RootInteractor(
    buildParams: BuildParams<*>,
    private val input: ObservableSource<RootContract.CodeInput>,
    private val output: Consumer<RootContract.NavigationEvent>,
    @JvmField val feature: BookingFlowMapViewModel,
    private val authFeature: AuthorizationFeature,
    private val appointmentRepository: AppointmentRepository,
    private val auth401Notifier: BooleanSignalHolder,
    private val maintenance503Notifier: TextHolder,
    private val errorShower: MessageView,
    private val locationBookingHelper: LocationBookingHelper,
    private val ciceroneRouter: Router,
    private val ribScope: Scope,
    private val configProvider: ConfigSource,
) : Interactor<RootView>(buildParams, feature) {

    /**
     * whenAuthorized stores its action here instead of running it while the user is in the KYC
     * state; each such call overwrites the previous one, so only the latest action is kept.
     */
    @JvmField
    var pendingAction: (() -> Unit)? = null

    private val lookupDisposables = CompositeDisposable()
    /**
     * Must be assigned before any consumer below that uses it receives an event, or accessing it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var router: RootRouter

    @JvmField val bookingFlowRelay: BehaviorRelay<MainFlowContract.MainFlowInput> = BehaviorRelay.create()

    @JvmField val bookingEventRelay = EventEmitter<BookingContract.Input>()

    @JvmField val bookingFlowStateRelay: BehaviorRelay<AppointmentsListContract.Input> = BehaviorRelay.create()


    override fun onAttach(ribLifecycle: Lifecycle, bundle: Bundle?) {
        ribLifecycle.createDestroy {
            bind(feature.news to output using ToOutput)

            // Every news item, whatever its type, tries to open KYC.
            bind(feature.news to openKYCRelay)

            // The same input is bound twice: mapped through ToInput into the feature, and passed
            // unmapped to authRelay, so every code input reaches both features.
            bind(input to feature using ToInput)

            bind(input to authRelay)

            // A customer signed in (again): the 401 latch is cleared, so a dead token of his is signed out too.
            bind(Observable.wrap(authFeature).map { it.state is AuthorizationFeature.AuthorizationFeatureState.AuthState.SignedInState }
                .distinctUntilChanged().filter { it } to Consumer<Boolean> { auth401Notifier.clearHandled() })
        }

        // 401 handler
        val disposable401 = auth401Notifier.signal.observeOn(AndroidSchedulers.mainThread())
            .subscribe(::handle401, ErrorConsumer.logRootErrors)

        // 503 handler
        val disposable503 = maintenance503Notifier.text.observeOn(AndroidSchedulers.mainThread())
            .subscribe(::handle503, ErrorConsumer.logErrors)

        // Disposes both notifier subscriptions and pending appointment lookups when the RIB is destroyed
        ribLifecycle.addObserver(object : LifecycleObserver {

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                disposable401.dispose()
                disposable503.dispose()
                lookupDisposables.clear()
            }
        })
    }

    override fun onViewCreated(view: RootView, viewLifecycle: Lifecycle) {
        viewLifecycle.startStop {
            RootStartStopBinder(this@RootInteractor, view).invoke(this)
        }
    }

    private fun handle401(signal: Boolean) {
        // Do nothing if already handled
        if (auth401Notifier.isHandled) return

        auth401Notifier.setHandled()
        // The token is dead (its refresh was refused too): the customer is signed out and sees the logged-out home.
        authFeature.accept(AuthorizationFeature.AuthorizationAction.LogoutAction)
        router.navigateTo(RootRouter.Configuration.Result.LoggedOut)
    }

    private fun handle503(text: Text) {
        // The maintenance text shows on the root's Failed screen (StateToViewModel reads it from the failed request).
    }

    /**
     * Ignores the news payload and reads the current authorization state; outside KYC it only logs
     * and does not navigate.
     */
    val openKYCRelay = Consumer<BookingFlowMapViewModel.Output> {
        val kycState =
            authFeature.state.state as? AuthorizationFeature.AuthorizationFeatureState.AuthState.KycState

        if (kycState != null) {
            openKyc(kycState.user, kycState.profileState)
        } else {
            ErrorReporter.log("Opening KYC without User")
        }
    }

    /**
     * Booking outputs put the list into a non-refresh loading state before the repository call, so
     * the list shows loading while the data changes.
     */
    val bookingOutputConsumer = Consumer<BookingContract.Output> {
        when (it) {
            is BookingContract.Output.BookingCanceled -> {
                router.removeButtons()
                bookingFlowStateRelay.accept(AppointmentsListContract.Input.LoadingState(isRefresh = false))
                appointmentRepository.reportCanceledBooking(it.appointment)
            }
            is BookingContract.Output.BookingUnauthorized -> {
            }
            is BookingContract.Output.BookingCreated -> {
                bookingFlowStateRelay.accept(AppointmentsListContract.Input.LoadingState(isRefresh = false))
                // Created and updated bookings refetch only that one appointment by its
                // identifier.
                appointmentRepository.fetchAppointment(it.appointment.id)
            }
            is BookingContract.Output.BookingUpdated -> {
                bookingFlowStateRelay.accept(AppointmentsListContract.Input.LoadingState(isRefresh = false))
                appointmentRepository.fetchAppointment(it.appointment.id)
            }
        }
    }

    val tormeMexConsumer = Consumer<TormeMexOutput> {
        when (it) {
            TormeMexOutput.Cancel -> {
                bookingFlowStateRelay.accept(AppointmentsListContract.Input.LoadingState(isRefresh = false))
            }
            TormeMexOutput.Proceed -> {
                bookingFlowStateRelay.accept(AppointmentsListContract.Input.LoadingState(isRefresh = false))
            }
        }
    }

    /** The booking flow's events (RootChatDeps): RootEventHandler's kind 1. */
    @Suppress("UNCHECKED_CAST")
    @JvmField val bookingEvents = RootEventHandler(this, 1) as Consumer<BookingFlow2.BookingEvent>

    /** The environment chooser's outputs (RootAuthDeps): RootActionHandler's kind 1 closes it on Cancel. */
    @Suppress("UNCHECKED_CAST")
    @JvmField val tormeMexOutputs = RootActionHandler(this, 1) as Consumer<TormeMexOutput>

    @JvmField val bookingFlowRouteRelay: (BookingFlow.ParentNotification) -> Unit = {
        when (it) {
            BookingFlow.ParentNotification.CancelledBooking -> {
                // The flow's back (its toolbar's or the activity's): the flow leaves and the root's view shows again.
                ciceroneRouter.exit()
                feature.accept(BookingFlowMapViewModel.Wish.Fs3BookingFlowVisibilityChanged(bookingFlowVisible = false))
            }
            BookingFlow.ParentNotification.ClosedBooking -> {
                // The thank-you's close or Back: the flow leaves and the root's view shows again.
                ciceroneRouter.exit()
                feature.accept(BookingFlowMapViewModel.Wish.Fs3BookingFlowVisibilityChanged(bookingFlowVisible = false))
            }
            // A booking made in the fragment flow goes to the main flow as the RIB flow's does (RootEventHandler): home's
            // card loads it and the review prompt weighs it.
            is BookingFlow.ParentNotification.AppointmentBooked -> bookingFlowRelay.accept(MainFlowContract.MainFlowInput.AppointmentBooked(
                Appointment(id = it.appointment.id).apply { confirmationCode = it.appointment.confirmationCode }))
            else -> {}
        }
    }

    @JvmField val appointmentListRelay: (AppointmentList.Route) -> Unit = { event ->
        when (event) {
            AppointmentList.Route.Close -> {
            }
            // The list's "book a new appointment" starts booking with the shop still to choose.
            AppointmentList.Route.BookNewAppointment ->
                openBooking(RootRouter.Configuration.Overlay.Booking.LocationInfo.ChooseLocation(openSearchLocation = false))
        }
    }

    @JvmField val valriNixOutcomes = Consumer<ValriNixContract.Outcome> {
        // The lookup closes (NotFound: its close); a found appointment goes on as a reservation code does: the main
        // flow loads it, shows it and the customer goes on to KYC.
        router.popBackStack()
        if (it is ValriNixContract.Outcome.AppointmentFound)
            bookingFlowRelay.accept(MainFlowContract.MainFlowInput.ToggleCard(false, it.appointment.primaryAppointment?.confirmationCode.orEmpty()))
    }

    /**
     * The details screen's own actions: it is closed on Dismiss, and on Rebook booking opens for the
     * same shop; after a Cancel or a reschedule (Continue) the list under it reloads; its other actions
     * are handled inside the details screen.
     */
    @JvmField val appointmentDetailsActions = Consumer<AppointmentDetailsAction> { action ->
        when (action) {
            AppointmentDetailsAction.Dismiss -> router.popOverlay()
            is AppointmentDetailsAction.Rebook -> {
                router.popOverlay()
                bookAgain(action.appointment)
            }
            // Sent once the details screen has cancelled the appointment at the backend: the list reloads.
            AppointmentDetailsAction.Cancel -> bookingFlowStateRelay.accept(AppointmentsListContract.Input.LoadingState(isRefresh = true))
            // Sent once the details' reschedule sheet has closed (the appointment may have moved): the list reloads.
            AppointmentDetailsAction.Continue -> bookingFlowStateRelay.accept(AppointmentsListContract.Input.LoadingState(isRefresh = true))
            else -> {}
        }
    }

    /**
     * Unlike booking outputs, details outcomes use a refresh loading state.
     */
    val appointmentDetailsConsumer = Consumer<AppointmentDetailsOutcome> { outcome ->
        when (outcome) {
            is AppointmentDetailsOutcome.Cancelled -> {
                router.removeButtons()
                bookingFlowStateRelay.accept(AppointmentsListContract.Input.LoadingState(isRefresh = true))
                appointmentRepository.reportCancelledAppointment(outcome.apptID, outcome.cancelReason)
            }
            is AppointmentDetailsOutcome.Rejected -> {
                router.removeButtons()
                bookingFlowStateRelay.accept(AppointmentsListContract.Input.LoadingState(isRefresh = true))
                // A rejection is reported like a cancellation, with no reason.
                appointmentRepository.reportCancelledAppointment(outcome.apptID, null)
            }
            is AppointmentDetailsOutcome.StatusChanged -> {
                router.removeButtons()
                bookingFlowStateRelay.accept(AppointmentsListContract.Input.LoadingState(isRefresh = true))
                // A status change forces a reload of the whole list, not just one appointment.
                appointmentRepository.fetchAppointments(shouldForceReload = true)
            }
            is AppointmentDetailsOutcome.Reschedule -> {
                // Rescheduling only sets the current appointment; the list state is left
                // untouched.
                appointmentRepository.setCurrentAppointment(outcome.appointment)
            }
            is AppointmentDetailsOutcome.TrackLiveLocation -> {

            }
        }
    }

    @JvmField val webViewerEvents = Consumer<WebViewerEvent> { event ->
        when (event) {
            WebViewerEvent.Close -> router.popOverlay()
            WebViewerEvent.PaymentCompleted -> {}
        }
    }

    @JvmField val rootRouteRelay = Consumer<ProcessingScreen.ScreenState> {
        // The splash's states: RootEventHandler's default kind (Completed opens the environment chooser).
        RootEventHandler(this, 2).accept(it)
        // The splash's Retry after a failed load: the main flow loads its content again.
        if (it == ProcessingScreen.ScreenState.Error) bookingFlowRelay.accept(MainFlowContract.MainFlowInput.Reload)
    }

    /**
     * Only error outputs are handled, and they are shown as messages.
     */
    @JvmField val appointmentsListOutputs = Consumer<AppointmentsListContract.Output> {
        when(it) {
            is AppointmentsListContract.Output.ErrorOccurred -> errorShower.showMessage(it.message)
            // Close and a selected appointment (its details) go to the router, as RootEventHandler's kind 0 does.
            else -> RootEventHandler(this, 0).accept(it)
        }
    }

    @JvmField val signInFlowResults = Consumer<SignInFlow.SignInFlowResult> {
        // The signed-in customer and token go to the authorization feature (it stores the token), as sign-up's do.
        if (it is SignInFlow.SignInFlowResult.DidSignIn) authFeature.accept(AuthorizationFeature.AuthorizationAction.SignedInAction(it.token, it.customer))
        when(it) {
            is SignInFlow.SignInFlowResult.DidSignIn -> router.handleAuthorized()
            SignInFlow.SignInFlowResult.Dismissed -> {}
        }
    }

    @JvmField val cardsOutputs = Consumer<CardsEventHolder.Output> { event ->
        when (event) {
            is CardsEventHolder.Output.Select -> {
            }
            // The saved cards screen closed (its close button): the content below it shows again.
            CardsEventHolder.News.None -> router.popBackStack()
            else -> {
            }
        }
    }

    /**
     * A reservation code goes to the authorization feature; an appointment id opens its details.
     */
    val authRelay = Consumer<RootContract.CodeInput> {
        if (it is RootContract.CodeInput.ReservationCode) authFeature.accept(AuthorizationFeature.AuthorizationAction.UpdateReservationCodeAction(it.code))
        // A booking link or a push with an appointment id opens that appointment's details.
        if (it is RootContract.CodeInput.AppointmentId) appointmentRepository.getAppointment(it.appointmentId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ appointment -> router.navigateTo(RootRouter.Configuration.Overlay.AppointmentDetails(appointment)) }, ErrorConsumer.logErrors)
            .let { disposable -> lookupDisposables.add(disposable) }
        // A short link goes to the main flow, which resolves it and handles the link it leads to.
        if (it is RootContract.CodeInput.ShortLink) bookingFlowRelay.accept(MainFlowContract.MainFlowInput.ShortLink(it.link))
    }

    @JvmField val mainFlowOutputs = Consumer<MainFlowContract.MainFlowOutput> {
        when(it) {
            MainFlowContract.MainFlowOutput.SignOut -> {
                authFeature.accept(AuthorizationFeature.AuthorizationAction.LogoutAction)
            }
            MainFlowContract.MainFlowOutput.Loaded -> {
                router.showMainFlowScreen()
            }
            // Home's shops are loaded: the splash goes.
            is MainFlowContract.MainFlowOutput.Busy -> if (!it.busy) feature.accept(BookingFlowMapViewModel.Wish.NoResults)
            // Home's shops failed to load: the splash shows the failure (a 503's maintenance text) with its Retry.
            is MainFlowContract.MainFlowOutput.Failed -> feature.accept(BookingFlowMapViewModel.Wish.LoadFailed(it.throwable))
            // The header's "Sign up or sign in" button: the auth home (sign in, sign up, Google).
            MainFlowContract.MainFlowOutput.ShowAuth -> router.navigateTo(RootRouter.Configuration.Content.SignUp)
            // The header's sign-in button of a customer known from a booking: completes the profile (KYC).
            MainFlowContract.MainFlowOutput.ShowAccount -> onSignInPressed()
            // The header's "Find my appointment": the lookup by confirmation code.
            MainFlowContract.MainFlowOutput.ShowLookup -> router.navigateTo(RootRouter.Configuration.Content.ValriNix)
            // The drawer's privacy and terms links: the page in the in-app web viewer.
            is MainFlowContract.MainFlowOutput.ShowLink -> router.navigateTo(RootRouter.Configuration.Overlay.WebView(WebViewerParams(it.title, it.url)))
            // The drawer's "Appointments" (or a loaded reservation): the appointments list, once authorized.
            is MainFlowContract.MainFlowOutput.ShowAppointments -> whenAuthorized { RootDismissAction(this, it).invoke() }
            // An appointment tapped on the home card opens its details; "Book again" books at its shop.
            is MainFlowContract.MainFlowOutput.OpenAppointment -> router.navigateTo(RootRouter.Configuration.Overlay.AppointmentDetails(it.appointment))
            is MainFlowContract.MainFlowOutput.BookAgain -> bookAgain(it.appointment)
            // A shop's "Book" on home: booking at that shop (the fragment flow under flag 4, else the RIB flow).
            is MainFlowContract.MainFlowOutput.Select ->
                openBooking(RootRouter.Configuration.Overlay.Booking.LocationInfo.SelectedLocation(shop = it.shop))
            // A shop's row on home: the main flow shows that shop's info (directions, website, reviews).
            is MainFlowContract.MainFlowOutput.Selected ->
                bookingFlowRelay.accept(MainFlowContract.MainFlowInput.ShowDetailsWith(it.shop, it.position))
            // The home card's "Book an appointment": booking at the card's shop, or the choice of shop without one.
            is MainFlowContract.MainFlowOutput.ShopLoaded -> openBooking(it.shop?.let { shop ->
                RootRouter.Configuration.Overlay.Booking.LocationInfo.SelectedLocation(shop = shop) } ?: RootRouter.Configuration.Overlay.Booking.LocationInfo.ChooseLocation())
            // The drawer's avatar and "View profile" (tracked as "profile"): the profile screen.
            MainFlowContract.MainFlowOutput.ShowHome -> router.navigateTo(RootRouter.Configuration.Content.Profile)
            // The drawer's "Cards" (its action NavigateSignIn is the OpenCards the menu tracks): the saved cards.
            MainFlowContract.MainFlowOutput.ShowSignInPage -> router.navigateTo(RootRouter.Configuration.Content.Cards)
            // Other outputs of the main flow reach the root through its other consumers.
            else -> {}
        }
    }

    /**
     * Finished leads to logged-in and Canceled to logged-out; any other output is ignored.
     */
    val profileOutputConsumer = Consumer<ProfileOutput> {
        when(it) {
            ProfileOutput.Finished -> {
                router.navigateTo(RootRouter.Configuration.Result.LoggedIn)
            }
            ProfileOutput.Canceled -> {
                router.navigateTo(RootRouter.Configuration.Result.LoggedOut)
            }
            else -> { }
        }
    }

    /** The profile screen's states: IdleState (its close) finishes the profile. */
    @JvmField val profileStates = Consumer<ProfileState> {
        if (it is ProfileState.IdleState) profileOutputConsumer.accept(ProfileOutput.Finished)
    }

    /**
     * Sign-up ends logged out whether it finished or was canceled.
     */
    @JvmField val signUpOutputs = Consumer<SignUpContract.Output> {
        when(it) {
            SignUpContract.Output.Finished,
            SignUpContract.Output.Canceled ->
                router.navigateTo(RootRouter.Configuration.Result.LoggedOut)
        }
    }

    /**
     * Signed-in and logged-out states run the action at once; the KYC state opens KYC first and
     * keeps the action in pendingAction instead of running it.
     */
    fun whenAuthorized(action: () -> Unit) {
        when (val authState = authFeature.state.state) {
            is AuthorizationFeature.AuthorizationFeatureState.AuthState.SignedInState -> {
                action()
            }
            is AuthorizationFeature.AuthorizationFeatureState.AuthState.KycState -> {
                openKyc(authState.user, authState.profileState)
                pendingAction = action
            }
            is AuthorizationFeature.AuthorizationFeatureState.AuthState.LoggedOutState -> action()
        }
    }

    /**
     * Copies the customer's id, names, phone and email into the KYC build params along with the
     * profile state.
     */
    fun openKyc(customer: Customer, state: ApptByConfirmationResponse.ProfileState) {
        router.navigateTo(RootRouter.Configuration.Overlay.Auth(SignInFlowBuildParams.KycBuildParams(
            customer.id,
            customer.firstName,
            customer.lastName,
            customer.phone,
            customer.email,
            state
        )))
    }

    /**
     * Outside the KYC state this only logs and returns without navigating.
     */
    fun onSignInPressed() {
        val kycState =
            authFeature.state.state as? AuthorizationFeature.AuthorizationFeatureState.AuthState.KycState

        if (kycState == null) {
            ErrorReporter.log("Pressed sign in not in KYC state (without phone number)")
            return
        }
        openKyc(kycState.user, kycState.profileState)
    }

    fun openAppointmentsList() {
        // Flag 4 routes through Cicerone instead of the RIB router
        if (isFeatureEnabled(4, configProvider)) {
            val screen = ScopedScreen(ribScope, 2)
            val descriptor = ScreenDescriptor(screen = screen)
            ciceroneRouter.navigateTo(descriptor)
        } else {
            router.navigateTo(RootRouter.Configuration.Overlay.AppointmentsList)
        }
    }

    fun openBooking(locationInfo: RootRouter.Configuration.Overlay.Booking.LocationInfo) {
        if (isFeatureEnabled(4, configProvider)) {
            // Under the flag, the feature is told the booking flow is visible before the screen is
            // pushed.
            feature.accept(BookingFlowMapViewModel.Wish.Fs3BookingFlowVisibilityChanged(bookingFlowVisible = true))
            // A selected location carries its shop converted to a domain shop; otherwise only the
            // location is passed and the user picks a shop.
            val args =
                when (locationInfo) {
                    is RootRouter.Configuration.Overlay.Booking.LocationInfo.SelectedLocation ->
                        BookingFlowArgs.LocationSelected(locationInfo.shop.toDomainShop())
                    is RootRouter.Configuration.Overlay.Booking.LocationInfo.ChooseLocation ->
                        BookingFlowArgs.NoLocationSelected(locationInfo.openSearchLocation)
                }
            val descriptor = ScreenDescriptor(screen = BookingFlowScreen(ribScope, args))
            ciceroneRouter.navigateTo(descriptor)
        } else {
            router.navigateTo(RootRouter.Configuration.Overlay.Booking(locationInfo))
        }
    }

    /**
     * Booking is opened for the appointment's shop first, and only then is the rebook input sent;
     * an appointment with no shop only logs a warning and nothing opens.
     */
    fun bookAgain(appointment: Appointment) {
        val shop = appointment.shop
        if (shop != null) {
            openBooking(RootRouter.Configuration.Overlay.Booking.LocationInfo.SelectedLocation(shop = shop))
            bookingEventRelay.accept(BookingContract.Input.RebookAction(appointment))
        } else {
            ErrorReporter.logWarning("Trying to book again with appt without a shop")
        }
    }
}
