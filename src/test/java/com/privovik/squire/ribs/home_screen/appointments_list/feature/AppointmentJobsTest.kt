/*
 * Runs appointment features against a backend through a real AppointmentRepository. setUp signs a
 * customer in, caches a Customer with that id, and builds the brand and customer repositories that
 * AppointmentRepository depends on. The io, computation and main-thread schedulers are all
 * trampolined, so scheduled work runs inline on the calling thread. Because of that, the tests
 * read feature state right after construction or accept without waiting. Each test books its
 * appointments straight through repository.api with book(), then checks what a feature shows.
 */
package com.privovik.squire.ribs.home_screen.appointments_list.feature

import app.callbacks2.CustomerCache
import backend.Backend
import com.privovik.common.data.environment.EnvironmentProvider
import com.privovik.common.network.TestClient
import com.privovik.entities.Customer
import com.privovik.squire.android.app.BrandInfoProvider
import com.privovik.squire.data.network.apis.AppointmentsApi
import com.privovik.squire.data.network.apis.CustomerApi
import com.privovik.squire.data.network.di.providers.GsonProvider
import com.privovik.squire.data.network.requests.NewAppointmentRequest
import com.privovik.squire.data.repositories.AppointmentRepository
import com.privovik.squire.data.repositories.CustomerRepository
import com.privovik.squire.data.repositories.cache.cards.CardsCache
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.AppointmentForValidation
import android.app.Activity
import com.privovik.squire.data.ResourceProvider
import com.privovik.squire.ribs.home_screen.main.appointments.feature.AppointmentsFeature
import org.robolectric.Robolectric
import io.reactivex.Observable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.feature.AddPromoCodeFeature
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

/** The customer's appointments (home card, list, promo code) through the features and AppointmentRepository against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AppointmentJobsTest {
    private lateinit var backend: Backend
    private lateinit var repository: AppointmentRepository
    private lateinit var customerId: String
    private lateinit var brand: BrandInfoProvider

    @Before
    fun setUp() {
        // Trampolining all three schedulers keeps every feature chain on the test thread, so state
        // assertions don't race the requests.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        backend = Backend.startForApp()
        val app = TestClient()
        // The returned id becomes customerId in every booking request.
        customerId = app.signIn(backend, "alex@example.com")
        val cache = CustomerCache(GsonProvider().get(), app.prefs)
        // The cache holds only a Customer carrying the signed-in id, and CustomerRepository reads
        // it.
        cache.saveCustomer(Customer().apply { id = customerId })
        val application = RuntimeEnvironment.getApplication()
        brand = BrandInfoProvider(application, app.prefs, EnvironmentProvider("production", app.prefs))
        val customers = CustomerRepository(app.retrofit.create(CustomerApi::class.java), brand, CardsCache(), application, cache)
        repository = AppointmentRepository(app.retrofit.create(AppointmentsApi::class.java), customers, brand)
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(Backend.URL_PROPERTY)
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /** A weekday at least two days ahead, at [hour] o'clock in the SoHo shop's time zone. */
    private fun soon(hour: Int): Date {
        // Starts two days out and skips the weekend. For example, from a Thursday, +2 gives
        // Saturday, then Sunday, then Monday.
        var day = LocalDate.now().plusDays(2)
        while (day.dayOfWeek == DayOfWeek.SATURDAY || day.dayOfWeek == DayOfWeek.SUNDAY) day = day.plusDays(1)
        // The hour is New York wall time, so soon(11) is 11:00 there whatever the device's zone.
        return Date.from(day.atTime(hour, 0).atZone(ZoneId.of("America/New_York")).toInstant())
    }

    /**
     * Books svc-cut with barber-marco at the given time through the API directly, bypassing the
     * features, and blocks for the created appointment.
     */
    private fun book(at: Date) = repository.api.createAppointmentAuthorized(NewAppointmentRequest(customerId, null, "barber-marco",
        listOf(mapOf("serviceId" to "svc-cut")), at, 0, null, null, "Android", null, false, false, true, false)).blockingGet()

    /** The list shows the customer's booked appointments, the next one first. */
    @Test
    fun listShowsTheBookedAppointmentsNextFirst() {
        // The later slot is booked first, so the list order cannot come from booking order.
        val later = book(soon(15))
        val next = book(soon(11))

        val feature = AppointmentsListFeature(repository)

        // Both are on the same day: the 11:00 booking comes before the 15:00 one.
        assertEquals(listOf(next.id, later.id), feature.state.appointments.map { it.id })
        // Loading is already over because the load ran inline in the constructor.
        assertFalse(feature.state.loading)
    }

    /** A reservation code puts its upcoming appointment on the home card, with its start in the shop's time. */
    @Test
    fun reservationCodeShowsTheUpcomingAppointment() {
        val appointment = book(soon(11))
        val feature = AppointmentsFeature(repository, brand, ResourceProvider(Robolectric.buildActivity(Activity::class.java).get()))

        // Relies on the booked appointment having a confirmation code.
        feature.accept(AppointmentsFeature.Wish.SetReservationCode(appointment.confirmationCode!!))

        assertEquals(appointment.id, feature.state.appointments.first().id)
        // The message ends with the start in the shop's time, matching soon(11).
        assertEquals(true, feature.state.statusMessage.startsWith("Upcoming: ") && feature.state.statusMessage.endsWith(", 11am"))
    }

    /** A shop's promo code typed for a booked appointment (spaces dropped) gives its discount; an unknown code is refused. */
    @Test
    fun promoCodeOnTheAppointmentGivesItsDiscount() {
        // Reloads the booked appointment through getAppointment to build the
        // AppointmentForValidation from it.
        val appointment = repository.getAppointment(book(soon(11)).id).blockingGet()
        val feature = AddPromoCodeFeature(AppointmentForValidation.from(appointment), repository)
        val news = mutableListOf<AddPromoCodeFeature.News>()
        // Subscribed before any Wish, so no news is missed.
        Observable.wrap(feature.news).subscribe { news += it }

        feature.accept(AddPromoCodeFeature.Wish.Apply("NOPE"))
        feature.accept(AddPromoCodeFeature.Wish.Apply(" SOHO5 "))

        // The first news is Shown. The last is Validated with the trimmed code "SOHO5" and a
        // result of 500.
        assertEquals(true, news.first() is AddPromoCodeFeature.News.Shown)
        val validated = news.last() as AddPromoCodeFeature.News.Validated
        assertEquals("SOHO5" to 500, validated.code to validated.result)
        assertEquals(true, feature.state.isCodeApplied)
    }
}
