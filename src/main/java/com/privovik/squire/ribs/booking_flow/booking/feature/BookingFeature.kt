/*
 * Runs a booking screen's state as an MVICore feature. Each Wish goes to WishActor, which returns
 * a stream of Effects. Plain setters come back as Effect.Execute. Validation, booking, shop
 * reload, profile update and consent loading become network calls that subscribe on the io
 * scheduler and deliver on the Android main thread. ReducerImpl folds every Effect into a new
 * immutable State, and NewsPublisher turns a few Effects into one-off News. Booking reads shop,
 * barber or any-barber id, services, and either a date-time or a waiting-list date, so the wishes
 * that set these must come before BookAppointment or ConfirmBooking.
 */
package com.privovik.squire.ribs.booking_flow.booking.feature

import analytics.tracking.AnalyticsService
import app.booking.ChooseLocationComponent
import booking.consent.ConsentUpdater
import app.config.ConfigSource
import com.privovik.squire.utils.isFeatureEnabled
import app.mappers.ResponseMapper
import app.di.MessageView
import com.privovik.common.logging.ErrorReporter
import com.badoo.mvicore.feature.ActorReducerFeature
import com.privovik.entities.Appointment
import com.privovik.entities.Barber
import com.privovik.entities.Customer
import com.privovik.entities.Service
import com.privovik.entities.Shop
import com.privovik.squire.data.features.booking.ReservationMode
import com.privovik.squire.data.features.consent.Consent
import com.privovik.squire.data.features.consent.ConsentRepository
import com.privovik.squire.data.network.apis.AppointmentsApi
import com.privovik.squire.data.network.error.ErrorDelegate
import com.privovik.squire.data.network.requests.AddToWaitingListRequest
import com.privovik.squire.data.network.requests.ConsentRequest
import com.privovik.squire.data.network.requests.NewAppointmentRequest
import com.privovik.squire.data.network.requests.NewCustomerRequest
import com.privovik.squire.data.network.requests.UpdateCustomerRequiredInformationRequest
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse
import com.privovik.squire.data.repositories.AppointmentRepository
import com.privovik.squire.data.repositories.BarberRepository
import com.privovik.squire.data.repositories.CustomerRepository
import com.privovik.squire.data.repositories.LocationsRepository
import com.privovik.squire.data.repositories.WaitingListRepository
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.AppointmentForValidation
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.ValidationResult
import com.privovik.squire.ribs.booking_flow.marketing_consent.ConsentResult
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.time.LocalDate
import java.util.Date
import toothpick.InjectConstructor

/**
 * The constructor only wires collaborators. bookNoPayFeatureToggleOn is read from configProvider
 * once here, so a later config change does not reach a running instance. The bootstrapper receives
 * only params.locationInfo, and every repository goes to WishActor.
 */
@InjectConstructor
class BookingFeature(
	params: ChooseLocationComponent.Params,
	api: AppointmentsApi,
	waitingListRepository: WaitingListRepository,
	locationsRepository: LocationsRepository,
	appointmentRepository: AppointmentRepository,
	customerRepository: CustomerRepository,
	barberRepository: BarberRepository,
	consentRepository: ConsentRepository,
	errorDelegate: ErrorDelegate,
	analyticsService: AnalyticsService,
	configProvider: ConfigSource,
	errorShower: MessageView
) : ActorReducerFeature<BookingFeature.Wish, BookingFeature.Effect, BookingFeature.State, BookingFeature.News>(
	initialState = State(bookNoPayFeatureToggleOn = isFeatureEnabled(5, configProvider)),
	bootstrapper = LocationActor(analyticsService, params.locationInfo),
	actor = WishActor(
		api, waitingListRepository, locationsRepository, appointmentRepository, customerRepository,
		barberRepository, consentRepository, errorDelegate, analyticsService, errorShower
	),
	reducer = ReducerImpl(),
	newsPublisher = NewsPublisher()
) {

	companion object {}

	/**
	 * Immutable snapshot that is changed only through copy in ReducerImpl. The processing, failed
	 * and failThrowable fields are always written together. A new attempt clears failed and
	 * failThrowable, and a failed one sets them while turning processing off.
	 */
	data class State(
		@JvmField
		val processing: Boolean = false,
		val validating: Boolean = false,
		val userAuthorized: Boolean = false,
		val shop: Shop? = null,
		val barber: Barber? = null,
		val anyBarberId: String? = null,
		val anyBarber: Barber? = null,
		val services: Set<Service> = emptySet(),
		val dateTime: Date? = null,
		val waitingListDate: LocalDate? = null,
		val customer: Customer? = null,
		val tipPercentage: Int? = null,
		val appliedPromo: String? = null,
		val customTipAmount: Int? = null,
		val paymentCardStripeToken: String? = null,
		val paymentCardId: String? = null,
		val isGooglePay: Boolean = false,
		@JvmField
		val appt: Appointment? = null,
		val failed: Boolean = false,
		@JvmField
		val failThrowable: Throwable? = null,
		@JvmField
		val processed: Boolean = false,
		val validationResult: ValidationResult? = null,
		val canPayWithGoogle: Boolean = false,
		val consent: Consent? = null,
		val consentResult: ConsentResult? = null,
		val reserveOptionSelected: Boolean = false,
		val bookNoPayFeatureToggleOn:Boolean = false,
		val isRebooking: Boolean = false
	) {
		/**
		 * Picks the reservation mode. The checks are ordered, and the first match wins: the
		 * toggle, then any prepaid service, then the shop flag, then the barber flag. For example,
		 * with the toggle on, no prepaid service, a shop that does not allow book-and-reserve and
		 * a barber with bookNoPay true, the result is ReservationWithoutPaymentInfo. If the shop
		 * flag is true, the result is ReservationWithPaymentInfo whatever the barber flag says.
		 */
		fun reservationMode(): ReservationMode {

			val requiresPayment = services.any() { it.requiresPrepaid }
			// An explicitly chosen barber takes precedence. anyBarber is consulted only when
			// barber is null, which SetAnyBarber guarantees by clearing barber.
			val barberBookPayEnabled = barber?.bookNoPay ?: anyBarber?.bookNoPay ?: false
			val shopBookPayEnabled = shop?.allowBookAndReserve ?: false

			return when {
					!bookNoPayFeatureToggleOn -> {
						ReservationMode.ReservationForbidden
					}
					requiresPayment -> {
						ReservationMode.ReservationForbidden
					}
					shopBookPayEnabled -> {
						ReservationMode.ReservationWithPaymentInfo
					}
					barberBookPayEnabled -> {
						ReservationMode.ReservationWithoutPaymentInfo
					}
					else -> {
						ReservationMode.ReservationForbidden
					}
				}
			}
	}

	/**
	 * Inputs to the feature. Most only store values through Effect.Execute, while some also start
	 * network work in WishActor.
	 */
	sealed class Wish {
		data class SetCustomer(val customer: Customer?, val paymentCardStripeToken: String? = null, val paymentCardId: String? = null, val isGooglePay: Boolean = false) : Wish()
		data class UpdateCustomerRequiredInformation(val firstName:String, val lastName:String, val phone:String, val email:String) : Wish()
		data class SetApptForRebook(val appt: Appointment) : Wish()
		data class SetLocation(val shop: Shop) : Wish()
		data class SetBarber(val barber: Barber?) : Wish()
		data class SetServices(val services: Set<Service>) : Wish()
		/**
		 * A non-empty anyBarberId means the slot belongs to an unspecified barber. It makes
		 * WishActor load that barber's record for the current shop.
		 */
		data class SetDateTime(val dateTime: Date?, val anyBarberId: String?) : Wish()
		data class SetWaitingListDate(val date: LocalDate) : Wish()
		data class SetTipAmount(val tipPercentage: Int) : Wish()
		data class SetCustomTip(val tipAmount: Int) : Wish()
		data class SetPromo(val promo: String?, val promoAmount: Int) : Wish()
		object BookAppointment : Wish()
		object ConfirmBooking : Wish()
		object ClearFailure : Wish()
		object MarkProcessed : Wish()
		object StartProcessing : Wish()
		object ResetState : Wish()
		data class CanPayWithGoogle(val canPay: Boolean) : Wish()
		data class UpdateAuthorizeState(val authorized: Boolean) : Wish()
		object LoadConsent : Wish()
		data class SetConsentResults(val agreementResult: ConsentResult) : Wish()
		data class SetShouldPayOrJustReserve(val reserveOptionSelected: Boolean) : Wish()
	}

	/**
	 * Outputs of WishActor and inputs to ReducerImpl. Execute carries a Wish back to the reducer's
	 * private reduce, so plain setters need no Effect of their own.
	 */
	sealed class Effect {
		object StartedProcessing: Effect()
		object StartedValidating : Effect()
		data class AppointmentCreated(val appt: Appointment) : Effect()
		data class Booked(val appt: Appointment) : Effect()
		data class AddedToWaitingList(val waitingListRecord:Appointment) : Effect()
		data class BookFailed(val throwable: Throwable) : Effect()
		data class BookDiscountConflict(val throwable: Throwable) : Effect()
		data class Execute(val wish: Wish) : Effect()
		data class Validated(val validationResult: ValidationResult) : Effect()
		data class ValidationFailed(val throwable: Throwable) : Effect()
		data class SetShop(val shop: Shop) : Effect()
		data class SetAnyBarber(val barber: Barber?) : Effect()

		data class CustomerRequiredInformationUpdated(val customer: Customer, val profileState: ApptByConfirmationResponse.ProfileState) : Effect()
		data class CustomerRequiredInformationUpdateFailed(val throwable: Throwable) : Effect()

		data class SetConsentNotifications(val consent: Consent) : Effect()
	}

	/**
	 * One-off events for observers, produced only by NewsPublisher and never stored in State.
	 */
	sealed class News {
		data class CustomerRequiredInformationUpdated(val customer: Customer, val profileState: ApptByConfirmationResponse.ProfileState) : News()
		data class CustomerRequiredInformationUpdateFailed(val throwable: Throwable) : News()
		data class AppointmentCreated(val appointment: Appointment) : News()
		object BookingDoneNews : News()
		data class BookDiscountConflict(val throwable: Throwable): News()
	}

	/**
	 * Bootstrapper that runs once when the feature starts. A preselected location yields a single
	 * SetLocation wish, so the shop is fetched at start. ChooseLocation yields nothing, and the
	 * shop stays null until a SetLocation wish arrives later.
	 */
	class LocationActor(private val analyticsService: AnalyticsService, private val locationInfo: ChooseLocationComponent.LocationInfo) : Function0<Observable<Wish>> {
		override operator fun invoke(): Observable<Wish> {
			return when (locationInfo) {
				is ChooseLocationComponent.LocationInfo.SelectedLocation -> {
					Observable.just(Wish.SetLocation(locationInfo.shop))
				}
				is ChooseLocationComponent.LocationInfo.ChooseLocation -> {
					Observable.empty<Wish>()
				}
			}
		}
	}

	/**
	 * Turns each Wish into Effects. The State it receives is the snapshot before the wish is
	 * reduced, so methods that need the wish's new value take it as an explicit argument.
	 */
	class WishActor(
		private val appointmentsApi: AppointmentsApi,
		private val waitingListRepository: WaitingListRepository,
		private val locationsRepository: LocationsRepository,
		private val appointmentRepository: AppointmentRepository,
		private val customerRepository: CustomerRepository,
		private val barberRepository: BarberRepository,
		@JvmField val consentRepository: ConsentRepository,
		val errorDelegate: ErrorDelegate,
		val analyticsService: AnalyticsService,
		val errorShower: MessageView
	) :
		Function2<State, Wish, Observable<Effect>> {

		/**
		 * Asks the server to price the current selection. The named parameters override the
		 * matching State fields because the passed state does not yet hold the wish's value. The
		 * stream emits StartedValidating, then either Validated or ValidationFailed, so a failure
		 * never ends the feature's stream.
		 */
		private fun calculate(
			state: State,
			services: Set<Service> = state.services,
			promo: String? = state.appliedPromo,
			tip: Int? = state.tipPercentage,
			tipAmount: Int? = null
		): Observable<Effect> {
			// Without a shop, an empty id is sent rather than failing before the request.
			val shopId = state.shop?.id ?: ""
			// The explicit barber wins, and the any-barber id is used only when no barber is
			// chosen.
			val barberId: String? = state.barber?.id ?: state.anyBarberId
			val customerId = state.customer?.id
			val list = services.map { mapOf("id" to it.id) }

			val appointmentValidation = AppointmentForValidation(
				customerId = customerId,
				barberId = barberId,
				shopId = shopId,
				tipAmount = tipAmount,
				promo = promo,
				services = list,
				waitList = state.waitingListDate != null
			)

			// without a custom amount the predefined percentage is validated
			if (tipAmount == null) {
				appointmentValidation.customTipAmount = 0
				appointmentValidation.predefinedTipPercentage =
					tip
			}

			// startWith puts StartedValidating ahead of the network result. onErrorReturn turns
			// any error into ValidationFailed, which clears validating in the reducer.
			return appointmentRepository.api.validateAppointment(appointmentValidation)
				.toObservable()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.map { Effect.Validated(it) }
				.cast(Effect::class.java)
				.doOnError { it.printStackTrace() }
				.onErrorReturn { Effect.ValidationFailed(it) }
				.startWith(Effect.StartedValidating)
		}

		/**
		 * Creates either a waiting-list entry or an appointment from the State. Whichever path
		 * runs, the stream starts with StartedProcessing, and every failure becomes BookFailed.
		 * This includes a waiting-list error wrapped in WaitingListConflictThrowable and a missing
		 * barber id.
		 */
		private fun book(state: State): Observable<Effect> {
			val isWaitingList = state.waitingListDate != null

			// The waiting-list path is taken whenever waitingListDate is set. SetWaitingListDate
			// clears dateTime and SetDateTime clears waitingListDate, so these wishes leave at
			// most one of the two set.
			val booking: Single<Appointment> = if (isWaitingList) {
				// The last two flags are true only if the user chose to reserve and the mode
				// matches. With reserveOptionSelected true and mode ReservationWithPaymentInfo,
				// the first flag is false and the second is true.
				waitingListRepository.api.addToWaitingList(
					AddToWaitingListRequest(
						state.customer?.firstName,
						state.customer?.lastName,
						state.customer?.phone,
						state.customer?.email,
						state.shop?.id,
						state.barber?.id,
						state.waitingListDate,
						state.customTipAmount,
						state.services.map { serviceEntity -> serviceEntity.id },
						state.isGooglePay,
						state.paymentCardStripeToken,
						state.appliedPromo,
						"Branded Android",
						state.reserveOptionSelected && state.reservationMode() == ReservationMode.ReservationWithoutPaymentInfo,
						state.reserveOptionSelected && state.reservationMode() == ReservationMode.ReservationWithPaymentInfo
					)
				).onErrorResumeNext { throwable: Throwable -> Single.error<Appointment>(WaitingListConflictThrowable(throwable)) }
			} else {
				val barberId = state.barber?.id ?: state.anyBarberId
				// A missing barber is reported as an error Single, so it reaches subscribers as
				// BookFailed rather than being thrown here.
				if (barberId == null) {
					Single.error(RuntimeException("Barber id should not be null"))
				} else {
					val request = NewAppointmentRequest(
						customerId = if (state.customer?.id.isNullOrEmpty()) {
							null
						} else {
							state.customer?.id
						},
						customer = state.customer?.let { NewCustomerRequest(it) },
						barberId = barberId,
						services = state.services.map { serviceId -> mapOf("serviceId" to serviceId.id) },
						startsAt = state.dateTime,
						tips = if (!state.reserveOptionSelected) state.validationResult?.tipTotal else null,
						paymentCardToken = state.paymentCardStripeToken?.ifEmpty { null },
						paymentCardId = state.paymentCardId?.ifEmpty { null },
						platform = "Branded Android",
						promo = state.appliedPromo,
						anyBarber = state.anyBarberId != null,
						useApplePay = state.isGooglePay,
						dueOnVisit = state.reserveOptionSelected && state.reservationMode() == ReservationMode.ReservationWithoutPaymentInfo,
						authBeforeVisit = state.reserveOptionSelected && state.reservationMode() == ReservationMode.ReservationWithPaymentInfo,
					)
					// userAuthorized, which only UpdateAuthorizeState changes, decides which
					// endpoint receives the same request.
					if (state.userAuthorized) {
						appointmentsApi.createAppointmentAuthorized(request)
					} else {
						appointmentsApi.createAppointment(request)
					}
				}
			}

			// A regular booking emits Booked and then AppointmentCreated. Booked stores the
			// appointment, and AppointmentCreated sets processed and publishes
			// News.AppointmentCreated. A waiting-list entry emits AddedToWaitingList and then AppointmentCreated.
			return booking
				// Once the appointment exists, the customer's marketing consent answers (if any) are sent for the shop.
				.doOnSuccess(ConsentUpdater(state, this, 0))
				.flatMapObservable { appointment ->
					if (isWaitingList) {
						Observable.just<Effect>(Effect.AddedToWaitingList(appointment), Effect.AppointmentCreated(appointment))
					} else {
						Observable.just<Effect>(Effect.Booked(appointment), Effect.AppointmentCreated(appointment))
					}
				}
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.cast(Effect::class.java)
				.onErrorResumeNext { throwable: Throwable -> Observable.just<Effect>(Effect.BookFailed(throwable)) }
				.startWith(Effect.StartedProcessing)
				.doOnError { it.printStackTrace() }
		}

		/**
		 * Emits nothing for a null or empty id. Otherwise it loads the shop's barbers, takes the
		 * first entry whose barber id matches, and emits SetAnyBarber with it.
		 */
		private fun loadAnyBarberWithId(shopId: String, anyBarberId: String?): Observable<Effect> {
			return if (anyBarberId.isNullOrEmpty()) {
				Observable.empty()
			} else {
				barberRepository.getBarbers(shopId)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.map { barbers -> barbers.first { it.barber?.id == anyBarberId } }
					.map<Effect> { Effect.SetAnyBarber(it.barber) }
			}
		}

		/**
		 * Emits an Execute only when the flag actually changes, so repeating the same
		 * authorization value produces no new State.
		 */
		private fun executeIfChanged(state: State, wish: Wish.UpdateAuthorizeState): Observable<Effect> {
			return if (state.userAuthorized != wish.authorized) {
				Observable.just(Effect.Execute(wish))
			} else {
				Observable.empty()
			}
		}

		/**
		 * Dispatches each Wish. Where a network call follows, Execute or SetShop is placed first
		 * with startWith, so the reducer stores the wish's values before any result arrives.
		 */
		override fun invoke(state: State, wish: Wish): Observable<Effect> {
			return when (wish) {
				is Wish.SetCustomer -> Observable.just(Effect.Execute(wish))
				is Wish.SetBarber -> Observable.just(Effect.Execute(wish))
				is Wish.SetServices -> {
					// Validation uses wish.services directly, because state.services still holds
					// the old set when this runs.
					calculate(state, services = wish.services, tipAmount = state.customTipAmount).startWith(Effect.Execute(wish))
				}
				is Wish.SetDateTime -> {
					// Needs a shop already in State, and the !! throws if SetDateTime comes before
					// any shop is set.
					val shopId = state.shop!!.id

					// Execute stores the time and the any-barber id first. The loaded barber then
					// arrives as SetAnyBarber, which also clears barber.
					loadAnyBarberWithId(shopId, wish.anyBarberId)
						.startWith(Observable.just(Effect.Execute(wish)))
				}
				is Wish.SetWaitingListDate -> {
					Observable.just(Effect.Execute(wish))
				}
				is Wish.SetTipAmount -> {
					// Each startWith prepends, so the order is StartedValidating, then Execute,
					// then calculate's own StartedValidating, then Validated or ValidationFailed.
					// With tipAmount left null, calculate sends a custom tip of 0 and this
					// percentage.
					calculate(state, tip = wish.tipPercentage)
						.startWith(Effect.Execute(wish))
						.startWith(Effect.StartedValidating)
				}
				is Wish.SetCustomTip -> {
					// As SetTipAmount: the custom tip is stored (a promo code validates it again), while validating.
					calculate(state, tipAmount = wish.tipAmount)
						.startWith(Effect.Execute(wish))
						.startWith(Effect.StartedValidating)
				}
				is Wish.SetPromo -> {
					// The current custom tip is kept, so a promo change does not reset a custom
					// amount to the predefined percentage.
					calculate(state, promo = wish.promo, tipAmount = state.customTipAmount).startWith(Effect.Execute(wish))
				}
				is Wish.BookAppointment -> {
					// Both booking wishes call book with the current snapshot and leave State
					// unchanged in reduce.
					book(state)
				}
				is Wish.ConfirmBooking -> {
					book(state)
				}
				is Wish.ClearFailure -> Observable.just(Effect.Execute(wish))
				is Wish.MarkProcessed -> Observable.just(Effect.Execute(wish))
				is Wish.StartProcessing -> Observable.just(Effect.Execute(wish))
				is Wish.ResetState -> Observable.just(Effect.Execute(wish))
				is Wish.SetApptForRebook -> Observable.just(Effect.Execute(wish))
				is Wish.CanPayWithGoogle -> Observable.just(Effect.Execute(wish))

				is Wish.SetLocation -> {
					// The passed shop is emitted at once as SetShop and later replaced by the
					// fetched one. If the fetch fails, the stream ends quietly and the passed shop
					// stays. SetLocation never reaches reduce, because no Execute is emitted for
					// it.
					locationsRepository.api.getShop(shopId = wish.shop.id)
						.toObservable()
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.map<Effect> { Effect.SetShop(it) }
						.onErrorResumeNext { _: Throwable -> Observable.empty<Effect>() }
						.startWith(Effect.SetShop(shop = wish.shop))
				}
				is Wish.UpdateAuthorizeState -> executeIfChanged(state, wish)
				is Wish.UpdateCustomerRequiredInformation -> {
					// The id comes from the repository's current customer, not from
					// state.customer.
					val customerId = customerRepository.getCurrentCustomer()?.id
					val update: Single<ApptByConfirmationResponse.ProfileState> = if (customerId == null) {
						Single.error(IllegalStateException("Customer info not found"))
					} else {
						customerRepository.api.updateCustomerRequiredInformation(
							customerId,
							UpdateCustomerRequiredInformationRequest(
								firstName = wish.firstName,
								lastName = wish.lastName,
								email = wish.email,
								phone = wish.phone
							)
						)
					}
					// On success the customer is read from the repository again, so the emitted
					// Customer is whatever the repository holds after the update.
					update.toObservable()
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.flatMap<Effect> { profileState ->
							Observable.just(
								Effect.CustomerRequiredInformationUpdated(customerRepository.getCurrentCustomer()!!, profileState)
							)
						}
						.onErrorReturn { Effect.CustomerRequiredInformationUpdateFailed(it) }
						.startWith(Effect.StartedProcessing)
				}
				is Wish.LoadConsent -> {
					// Without a customer, an empty ConsentRequest is posted for the shop, and its
					// mapped response becomes the Consent. Otherwise the stored consent is loaded.
					// Either way, errors are dropped and State keeps its previous consent.
					val shopId = state.shop?.id ?: ""
					val customer = state.customer
					val consent: Single<Consent> = if (customer == null) {
						consentRepository.api.postConsent(shopId, ConsentRequest()).map(ResponseMapper.consentMapper).map { it as Consent }
					} else {
						consentRepository.loadConsent(shopId, customer.id)
					}
					consent.toObservable()
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.map<Effect> { Effect.SetConsentNotifications(it) }
						.onErrorResumeNext { _: Throwable -> Observable.empty<Effect>() }
				}
				is Wish.SetConsentResults -> Observable.just(Effect.Execute(wish))
				is Wish.SetShouldPayOrJustReserve -> Observable.just(Effect.Execute(wish))
			}
		}
	}

	/**
	 * Pure fold from Effect to State, apart from the error logging for BookFailed. Execute effects
	 * are routed to reduce.
	 */
	class ReducerImpl : Function2<State, Effect, State> {
		override fun invoke(state: State, effect: Effect): State {
			return when (effect) {
				is Effect.Execute -> {
					reduce(state, effect.wish)
				}
				is Effect.ValidationFailed -> state.copy(validating = false)
				is Effect.StartedValidating -> {
					state.copy(validating = true)
				}
				is Effect.Validated -> state.copy(validating = false, validationResult = effect.validationResult)
				is Effect.StartedProcessing->{
					state.copy(processing = true, failed = false, failThrowable = null)
				}
				is Effect.Booked -> state.copy(processing = false, appt = effect.appt, failed = false, failThrowable = null)
				is Effect.BookFailed -> {
					// Logged here, so each BookFailed reaches the error reporter exactly once as
					// the reducer handles it.
					ErrorReporter.log(effect.throwable, "Booking failed")

					state.copy(processing = false, failed = true, failThrowable = effect.throwable)
				}
				is Effect.BookDiscountConflict -> state.copy(processing = false, failed = false, failThrowable = null)
				is Effect.AddedToWaitingList -> state.copy(processing = false, appt = effect.waitingListRecord, failed = false, failThrowable = null)
				is Effect.AppointmentCreated -> state.copy(processed = true)
				is Effect.SetShop -> state.copy(shop = effect.shop)
				is Effect.CustomerRequiredInformationUpdateFailed -> state.copy(processing = false)
				is Effect.CustomerRequiredInformationUpdated -> state.copy(processing = false, customer = effect.customer)
				is Effect.SetConsentNotifications -> state.copy(consent = effect.consent)
				is Effect.SetAnyBarber -> state.copy(barber = null, anyBarber = effect.barber)
			}
		}

		/**
		 * Applies the wishes that WishActor passes through as Execute. Wishes that start network
		 * work and store nothing themselves return the state unchanged.
		 */
		private fun reduce(state: State, wish: Wish): State {
			return when (wish) {
				is Wish.SetCustomer -> {
					// An existing customer is kept, and the wish's customer fills the field only
					// when State has none. The payment fields are always replaced, including by
					// null.
					state.copy(customer = state.customer ?: wish.customer,
					           paymentCardStripeToken = wish.paymentCardStripeToken,
					           paymentCardId = wish.paymentCardId,
					           isGooglePay = wish.isGooglePay)
				}
				is Wish.BookAppointment -> {
					state
				}
				is Wish.SetBarber -> {
					// Choosing a barber clears any earlier any-barber choice, so the two never
					// both apply.
					state.copy(barber = wish.barber, anyBarberId = null, anyBarber = null)
				}
				is Wish.SetServices -> {
					state.copy(services = wish.services)
				}
				is Wish.SetDateTime -> {
					// Choosing a time leaves the waiting list by clearing its date.
					state.copy(dateTime = wish.dateTime, anyBarberId = wish.anyBarberId, waitingListDate = null)
				}
				is Wish.SetTipAmount -> {
					// Percentage and custom amount exclude each other. Setting one clears the
					// other, and SetCustomTip below does the reverse.
					state.copy(tipPercentage = wish.tipPercentage, customTipAmount = null)
				}
				is Wish.SetCustomTip -> {
					state.copy(tipPercentage = null, customTipAmount = wish.tipAmount)
				}
				is Wish.SetPromo -> {
					state.copy(appliedPromo = wish.promo)
				}
				is Wish.ConfirmBooking -> {
					state
				}
				is Wish.ClearFailure -> {
					state.copy(processing = false, failed = false, failThrowable = null)
				}
				is Wish.MarkProcessed -> {
					state.copy(processing = false, failed = false, failThrowable = null, processed = true)
				}
				is Wish.StartProcessing -> {
					state.copy(processing = true, failed = false, failThrowable = null)
				}
				is Wish.ResetState -> {
					// Only authorization, shop, customer, Google Pay availability and the feature
					// toggle survive a reset. Every other field returns to its default.
					State(
						bookNoPayFeatureToggleOn = state.bookNoPayFeatureToggleOn,
						userAuthorized = state.userAuthorized,
						shop = state.shop,
						customer = state.customer,
						canPayWithGoogle = state.canPayWithGoogle
					)
				}
				is Wish.SetApptForRebook -> {
					// Rebooking copies the old barber and the services whose entries are not null,
					// and clears the date so a new time must be picked. With no appointmentService
					// list, services becomes empty.
					state.copy(
						barber = wish.appt.barber,
						anyBarberId = null,
						anyBarber = null,
						services = wish.appt.appointmentService?.mapNotNull { it.service }?.toSet() ?: emptySet(),
						dateTime = null,
						isRebooking = true
					)
				}
				is Wish.CanPayWithGoogle -> {
					state.copy(canPayWithGoogle = wish.canPay)
				}
				is Wish.SetLocation -> {
					state.copy(shop = wish.shop)
				}
				is Wish.SetWaitingListDate -> {
					// Joining the waiting list clears the chosen time and any applied promo.
					state.copy(dateTime = null, waitingListDate = wish.date, appliedPromo = null)
				}
				is Wish.UpdateAuthorizeState -> {
					state.copy(userAuthorized = wish.authorized)
				}
				is Wish.UpdateCustomerRequiredInformation -> {
					state
				}
				is Wish.LoadConsent -> {
					state
				}
				is Wish.SetConsentResults -> {
					state.copy(consentResult = wish.agreementResult)
				}
				is Wish.SetShouldPayOrJustReserve -> {
					state.copy(reserveOptionSelected = wish.reserveOptionSelected)
				}
			}
		}
	}

	/**
	 * Maps a few Effects to News and returns null for all others, which publishes nothing. Only
	 * Effects are inspected, not the wish or the state.
	 */
	class NewsPublisher : Function3<Wish, Effect, State, News?> {
		override fun invoke(wish: Wish, effect: Effect, state: State): News? {
			return when (effect) {
				is Effect.CustomerRequiredInformationUpdateFailed -> {
					News.CustomerRequiredInformationUpdateFailed(effect.throwable)
				}
				is Effect.CustomerRequiredInformationUpdated -> {
					News.CustomerRequiredInformationUpdated(effect.customer, effect.profileState)
				}
				is Effect.AppointmentCreated -> {
					News.AppointmentCreated(effect.appt)
				}
				is Effect.ValidationFailed -> {
					// A failed validation is announced as BookingDoneNews.
					News.BookingDoneNews
				}
				is Effect.BookDiscountConflict -> {
					News.BookDiscountConflict(effect.throwable)
				}
				else -> {
					null
				}
			}
		}
	}

	/**
	 * Wraps errors from the waiting-list request and keeps the original as its cause.
	 */
	class WaitingListConflictThrowable(throwable: Throwable) : Throwable(throwable)
}
