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
import com.privovik.squire.ribs.appointment_details_flow.reschedule.feature.RescheduleFeature
import io.reactivex.Observable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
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

/** The customer's appointments (J18 list, J21 reschedule) through the features and AppointmentRepository against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AppointmentJobsTest {
    private lateinit var backend: Backend
    private lateinit var repository: AppointmentRepository
    private lateinit var customerId: String

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        backend = Backend.startForApp()
        val app = TestClient()
        customerId = app.signIn(backend, "alex@example.com")
        val cache = CustomerCache(GsonProvider().get(), app.prefs)
        cache.saveCustomer(Customer().apply { id = customerId })
        val application = RuntimeEnvironment.getApplication()
        val brand = BrandInfoProvider(application, app.prefs, EnvironmentProvider("production", app.prefs))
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
        var day = LocalDate.now().plusDays(2)
        while (day.dayOfWeek == DayOfWeek.SATURDAY || day.dayOfWeek == DayOfWeek.SUNDAY) day = day.plusDays(1)
        return Date.from(day.atTime(hour, 0).atZone(ZoneId.of("America/New_York")).toInstant())
    }

    private fun book(at: Date) = repository.api.createAppointmentAuthorized(NewAppointmentRequest(customerId, null, "barber-marco",
        listOf(mapOf("serviceId" to "svc-cut")), at, 0, null, null, "Android", null, false, false, true, false)).blockingGet()

    /** J18: the list shows the customer's booked appointments, the next one first. */
    @Test
    fun listShowsTheBookedAppointmentsNextFirst() {
        val later = book(soon(15))
        val next = book(soon(11))

        val feature = AppointmentsListFeature(repository)

        assertEquals(listOf(next.id, later.id), feature.state.appointments.map { it.id })
        assertFalse(feature.state.loading)
    }

    /** J21: a picked time is sent on submit; the backend then holds the appointment at that time. */
    @Test
    fun rescheduleMovesTheAppointment() {
        val appointment = book(soon(11))
        val feature = RescheduleFeature(repository)
        val news = mutableListOf<RescheduleFeature.News>()
        Observable.wrap(feature.news).subscribe { news += it }

        feature.accept(RescheduleFeature.Wish.SetAppointment(appointment.id))
        feature.accept(RescheduleFeature.Wish.SelectTime(soon(14)))
        feature.accept(RescheduleFeature.Wish.Submit)

        assertEquals(listOf(RescheduleFeature.News.Rescheduled), news)
        assertEquals(soon(14), repository.getAppointment(appointment.id).blockingGet().dateTime)
    }
}
