/*
 * Runs CartRepository and AppointmentsRepository against the Backend started in setUp, with every
 * repository built by hand from TestClient's Retrofit clients and the app's providers. setUp
 * fetches barber-marco and his services through the real repositories and assembles a BookingInfo
 * for a cut next Wednesday at 11:00 shop time. Each test creates a cart from that booking and
 * reuses its cartId in a copied booking, one to apply a promo code, the other to book with
 * pay-in-person. tearDown closes the database, stops the backend and clears its URL property.
 */
package com.privovik.squire.data.features.cart

import androidx.room.Room
import app.error.text.ApiResult
import backend.Backend
import barbers.BarbersV3Api
import com.privovik.common.data.environment.EnvironmentProvider
import com.privovik.common.data.service.ServiceRepository
import com.privovik.common.network.TestClient
import com.privovik.squire.android.app.BrandInfoProvider
import com.privovik.squire.data.features.appointments.AppointmentsRepository
import com.privovik.squire.data.features.appointments.PromoCodeValidationException
import com.privovik.squire.data.features.appointments.api.ValidatePromoCodeRequest
import com.privovik.squire.data.features.barbers.BarbersRepository
import com.privovik.squire.data.features.shops.Address
import com.privovik.squire.data.features.shops.Shop
import com.privovik.squire.data.network.apis.CustomerApi
import com.privovik.squire.data.network.di.providers.GsonProvider
import com.privovik.squire.data.network.di.providers.api.v3.AppointmentsV3ApiProvider
import com.privovik.squire.data.network.di.providers.api.v3.CartApiProvider
import com.privovik.squire.data.repositories.CustomerRepository
import com.privovik.squire.data.repositories.cache.cards.CardsCache
import com.privovik.squire.data.storage.SquireDatabase
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingTime
import com.privovik.squire.screens.booking_flow_v3.booking.data.SelectedBarberInfo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.DayOfWeek
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.TemporalAdjusters
import java.util.Currency
import app.service.sort.ServicesApi2
import app.callbacks2.CustomerCache
import com.privovik.squire.data.features.appointments.Appointment
import com.privovik.squire.data.features.common.Name
import com.privovik.squire.data.features.common.Photo
import com.privovik.squire.data.features.customers.Customer
import com.privovik.squire.screens.booking_flow_v3.booking.data.CustomerInfo
import com.privovik.squire.screens.booking_flow_v3.booking.data.PaymentMethod

/**
 * The v3 cart as the booking flow's effects use it (CartRepository, AppointmentsRepository.validatePromoCode),
 * over the app's v3 Retrofit pointed at the backend stand-in; barber and services come from the app's repositories.
 */
@RunWith(RobolectricTestRunner::class)
class CartJobsTest {
    /**
     * Started fresh in setUp and stopped in tearDown, so no state carries between tests.
     */
    private lateinit var backend: Backend
    private lateinit var db: SquireDatabase
    private lateinit var carts: CartRepository
    private lateinit var appointments: AppointmentsRepository
    private lateinit var booking: BookingInfo

    /**
     * The same currency goes into the shop and into the service price fetch, so both sides agree
     * on USD.
     */
    private val usd = Currency.getInstance("USD")
    /**
     * Its zone, America/New_York, is what the booking time in setUp is computed in.
     */
    private val shop = Shop(
        "shop-soho", "Squire SoHo", "SoHo", null, ZoneId.of("America/New_York"),
        Address("120 Prince St", null, "New York", "NY", "10012"), null, null, emptyList(), usd,
        true, false, false, false, emptyList(), null, true, true, null, null, 30,
    )

    @Before
    fun setUp() = runBlocking {
        // The backend starts before TestClient is created; tearDown later clears
        // Backend.URL_PROPERTY after stopping it.
        backend = Backend.startForApp()
        val app = TestClient()
        val application = RuntimeEnvironment.getApplication()
        val v3 = app.retrofitV3
        // allowMainThreadQueries lets the DAOs run on the test thread, which Room otherwise
        // refuses.
        db = Room.inMemoryDatabaseBuilder(application, SquireDatabase::class.java).allowMainThreadQueries().build()
        carts = CartRepository(CartApiProvider(v3).get())
        val brand = BrandInfoProvider(application, app.prefs, EnvironmentProvider("production", app.prefs))
        // Built only because AppointmentsRepository needs a CustomerRepository; no test calls it
        // directly.
        val customers = CustomerRepository(app.retrofit.create(CustomerApi::class.java), brand, CardsCache(), application,
            CustomerCache(GsonProvider().get(), app.prefs))
        appointments = AppointmentsRepository(AppointmentsV3ApiProvider(v3).get(), customers, brand)

        // The cast to Success means a failed fetch stops setUp with a ClassCastException, before
        // any test asserts on a booking without a barber.
        val barber = (BarbersRepository(v3.create(BarbersV3Api::class.java), db.barberRepository2(), db.barbersSyncDao())
            .getBarber("barber-marco") as ApiResult.Success).value
        val services = (ServiceRepository(v3.create(ServicesApi2::class.java), db.barberPhotoDao)
            .fetchBarberServices("barber-marco", "shop-soho", usd) as ApiResult.Success).value
        // TemporalAdjusters.next is strictly after today, so a run on a Wednesday books the
        // following Wednesday at 11:00:00.000 New York time, never the same day.
        val time = ZonedDateTime.now(shop.zoneId).with(TemporalAdjusters.next(DayOfWeek.WEDNESDAY)).withHour(11).withMinute(0).withSecond(0).withNano(0)
        // No cartId yet; each test adds the one returned by getCartInfo through copy.
        booking = BookingInfo(BookingOrderSelection(
            shop = shop, finalBarberInfo = SelectedBarberInfo.WithBarber(barber),
            services = services.filter { it.id == "svc-cut" }, time = BookingTime(time),
        ))
    }

    @After
    fun tearDown() {
        // Closed before stopping the backend; each step only releases its own resource.
        db.close()
        backend.stop()
        System.clearProperty(Backend.URL_PROPERTY)
    }

    /** A valid code is validated and then discounts the cart; an unknown one fails validation with its message. */
    @Test
    fun validPromoCodeDiscountsTheCartAndAnUnknownOneIsRefused() = runBlocking {
        // Without a cartId this call creates the cart; its amountLeftForPayment is the baseline
        // the discount is checked against.
        val created = (carts.getCartInfo(booking) as ApiResult.Success).value
        val due = created.priceInformation.amountLeftForPayment.cents
        fun request(code: String) = ValidatePromoCodeRequest(
            customerId = null, barberId = "barber-marco", shopId = "shop-soho", code = code,
            serviceIds = listOf(ValidatePromoCodeRequest.ServiceIdRequest("svc-cut")))

        // The code is validated first and only then applied to the cart, the same order the
        // booking flow's effects use.
        assertTrue(appointments.validatePromoCode(shop, request("WELCOME10")) is ApiResult.Success)
        // The copy carries the created cartId, so the code is applied to that cart instead of a
        // new one.
        val discounted = (carts.applyCode("WELCOME10", booking.copy(orderSelection = booking.orderSelection.copy(cartId = created.cartId)))
            as ApiResult.Success).value

        // WELCOME10 takes 450 cents off this single cut; the next line checks only that the amount
        // due went down.
        assertEquals(450L, discounted.priceInformation.promoCodeAmount!!.cents)
        assertTrue(discounted.priceInformation.amountLeftForPayment.cents < due)
        // Casting to Failure makes a Success throw here, so the type check below runs only on a
        // refusal.
        val refused = appointments.validatePromoCode(shop, request("NOPE99")) as ApiResult.Failure
        assertTrue(refused.error is PromoCodeValidationException)
    }

    /** A booking paid in person is checked out without a card: the appointment is booked and nothing is charged or held. */
    @Test
    fun payInPersonBooksWithoutCharging() = runBlocking {
        val created = (carts.getCartInfo(booking) as ApiResult.Success).value
        val phone = com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance().parse("+12125550199", "US")
        val alex = Customer("cust-alex", Name("Alex", "Morgan"), phone, "alex@example.com", true, true,
            listOf(Photo("https://img/alex.png", "https://img/alex-t.png")))
        // Adds the cart, an existing customer and PayInPerson to the booking; pricing again below
        // uses these.
        val reserve = booking.copy(orderSelection = booking.orderSelection.copy(cartId = created.cartId),
            customerInfo = CustomerInfo.ExistingCustomer(alex), paymentMethod = PaymentMethod.PayInPerson)
        val priced = (carts.getCartInfo(reserve) as ApiResult.Success).value

        // The booking carries the priceInformation from the cart priced with customer and payment
        // method, not the first cart's prices.
        val booked = (appointments.bookAppointment(reserve.copy(priceInformation = priced.priceInformation)) as ApiResult.Success).value

        assertEquals(listOf("svc-cut"), booked.services.map { it.id })
        assertEquals(Appointment.Status.Booked, booked.status)
        assertEquals(Appointment.PaymentStatus.Scheduled, booked.paymentStatus)
        // Pay-in-person leaves the payment Scheduled with no payment attached, so nothing is
        // charged or held.
        assertEquals(null, booked.payment)
    }
}
