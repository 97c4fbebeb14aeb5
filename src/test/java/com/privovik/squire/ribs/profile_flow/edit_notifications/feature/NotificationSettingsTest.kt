package com.privovik.squire.ribs.profile_flow.edit_notifications.feature

import app.callbacks2.CustomerCache
import backend.Backend
import com.privovik.common.data.environment.EnvironmentProvider
import com.privovik.common.network.TestClient
import com.privovik.entities.Customer
import com.privovik.squire.android.app.BrandInfoProvider
import com.privovik.squire.data.network.apis.CustomerApi
import com.privovik.squire.data.network.di.providers.GsonProvider
import com.privovik.squire.data.repositories.CustomerRepository
import com.privovik.squire.data.repositories.cache.cards.CardsCache
import io.reactivex.Observable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J39: the notification settings (DrateVik) load from the backend, a toggled channel is saved there. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsTest {
    private val backend = Backend.startForApp()

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(Backend.URL_PROPERTY)
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun toggledChannelsAreSavedForTheCustomer() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val app = TestClient()
        val customerId = app.signIn(backend, "alex@example.com")
        val cache = CustomerCache(GsonProvider().get(), app.prefs)
        cache.saveCustomer(Customer().apply { id = customerId })
        val application = RuntimeEnvironment.getApplication()
        val api = app.retrofit.create(CustomerApi::class.java)
        val brand = BrandInfoProvider(application, app.prefs, EnvironmentProvider("production", app.prefs))
        val customers = CustomerRepository(api, brand, CardsCache(), application, cache)
        val news = mutableListOf<DrateVikFeature.News>()
        val feature = DrateVikFeature(customers, api)
        Observable.wrap(feature.news).subscribe { news += it }
        assertEquals(false, feature.state.loading)
        val before = feature.state.settings

        feature.accept(DrateVikFeature.Wish.ToggleConfirmPush)
        feature.accept(DrateVikFeature.Wish.ToggleCancelEmail)
        feature.accept(DrateVikFeature.Wish.Save)

        assertEquals(listOf<DrateVikFeature.News>(DrateVikFeature.News.Saved), news)
        val saved = api.getCustomerNotifications(customerId).blockingGet().customer.notifications
        assertEquals(!before.confirm.push, saved.confirm.push)
        assertEquals(!before.cancel.email, saved.cancel.email)
        assertEquals(before.reschedule, saved.reschedule)
    }
}
