/*
 * Checks that BookingCodeFeature unlocks a private barber only with the passcode the backend
 * accepts, using a BarberRepository built on TestClient's Retrofit and a fresh BarbersCache. Each
 * test starts a backend and stops it afterwards. The test feeds events to the feature and reads
 * its status. The passcode check answers on the HTTP client's thread, so the test polls until the
 * status settles.
 */
package com.privovik.squire.ribs.booking_flow.booking_code.feature

import android.app.Activity
import backend.Backend
import com.privovik.common.network.TestClient
import com.privovik.entities.Barber
import com.privovik.squire.data.ResourceProvider
import com.privovik.squire.data.network.apis.BarbersApi
import com.privovik.squire.data.repositories.BarberRepository
import com.privovik.squire.data.repositories.cache.barbers.BarbersCache
import com.privovik.squire.ribs.booking_flow.booking_code.feature.BookingCodeFeature.Event
import com.privovik.squire.ribs.booking_flow.booking_code.feature.BookingCodeFeature.State.Status
import io.reactivex.Observable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A private barber is unlocked only with the barber's passcode (BookingCodeFeature against the backend stand-in). */
@RunWith(RobolectricTestRunner::class)
class BookingCodeFeatureTest {
    private lateinit var backend: Backend
    private lateinit var repository: BarberRepository

    @Before
    fun setUp() {
        // With the trampoline scheduler, work sent to the Android main thread runs at once on
        // whatever thread emits it, so nothing waits on Robolectric's main looper.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        backend = Backend.startForApp()
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        repository = BarberRepository(TestClient().retrofit.create(BarbersApi::class.java), BarbersCache(), ResourceProvider(activity))
    }

    @After
    fun tearDown() {
        backend.stop()
        // Clears this property so its value from this test does not carry into the next one.
        System.clearProperty(Backend.URL_PROPERTY)
        RxAndroidPlugins.reset()
    }

    @Test
    fun onlyTheBarbersPasscodeUnlocksHim() {
        val jay = Barber().apply { id = "barber-jay" }
        val feature = BookingCodeFeature(jay, repository)
        // Copy-on-write list, because news is added on the HTTP client's thread while the test
        // thread reads it in the polling loop.
        val news = java.util.concurrent.CopyOnWriteArrayList<BookingCodeFeature.News>()
        Observable.wrap(feature.news).subscribe { news += it }

        // A Submit with no code entered does nothing, so the status stays Idle.
        feature.accept(Event.Submit)
        assertEquals(Status.Idle, feature.state.state)

        feature.accept(Event.CodeChanged("1111"))
        feature.accept(Event.Submit)
        feature.settle()
        assertEquals(Status.Error, feature.state.state)
        // A wrong code such as "1111" ends in Error and emits no news.
        assertEquals(emptyList<BookingCodeFeature.News>(), news)

        feature.accept(Event.CodeChanged("4321"))
        // Editing the code after an error puts the status back to Idle before the next Submit.
        assertEquals(Status.Idle, feature.state.state)
        feature.accept(Event.Submit)
        feature.settle()
        // The news follows the state change on the same (client) thread.
        val end = System.currentTimeMillis() + 5_000
        // settle returns once the status leaves Processing, but the news may arrive slightly
        // later, so wait up to 5 s for it.
        while (news.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(10)
        assertEquals(Status.Unlocked, feature.state.state)
        assertEquals(listOf(BookingCodeFeature.News.Update(jay)), news)
    }

    /** The check goes out on the HTTP client's own thread: wait for its answer. */
    private fun BookingCodeFeature.settle() {
        val end = System.currentTimeMillis() + 5_000
        // Stops as soon as the status is anything but Processing, or after 5 s, so a lost answer
        // fails the assertions that follow instead of hanging.
        while (state.state == Status.Processing && System.currentTimeMillis() < end) Thread.sleep(10)
    }
}
