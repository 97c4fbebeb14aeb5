package com.privovik.squire.ribs.profile_flow.profile.feature

import app.callbacks2.CustomerCache
import app.di.MessageView
import backend.Backend
import com.badoo.ribs.android.PermissionRequester
import com.badoo.ribs.core.Identifiable
import com.privovik.common.data.environment.EnvironmentProvider
import com.privovik.common.network.TestClient
import com.privovik.entities.Customer
import com.privovik.resources.Text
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J35: the profile's name edit goes to the backend and the screen's state shows the saved name. */
@RunWith(RobolectricTestRunner::class)
class ProfileNameTest {
    private lateinit var backend: Backend
    private lateinit var customers: CustomerRepository

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        backend = Backend.startForApp()
        val app = TestClient()
        val customerId = app.signIn(backend, "alex@example.com")
        val cache = CustomerCache(GsonProvider().get(), app.prefs)
        cache.saveCustomer(Customer().apply { id = customerId })
        val application = RuntimeEnvironment.getApplication()
        val brand = BrandInfoProvider(application, app.prefs, EnvironmentProvider("production", app.prefs))
        customers = CustomerRepository(app.retrofit.create(CustomerApi::class.java), brand, CardsCache(), application, cache)
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(Backend.URL_PROPERTY)
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun savedNameReachesTheBackendAndTheState() {
        val feature = ProfileFeature(customers, NoPermissions, NoMessages)

        feature.accept(ProfileFeature.Wish.SaveNameChanges("Sam", "Lee"))

        assertEquals("Sam", feature.state.firstName)
        assertEquals("Lee", feature.state.lastName)
        val stored = customers.customerApi.getCustomer(null).blockingGet()
        assertEquals("Sam Lee", "${stored.firstName} ${stored.lastName}")
    }

    private object NoPermissions : PermissionRequester {
        override fun checkPermissions(client: Identifiable, permissions: Array<String>) =
            PermissionRequester.CheckPermissionsResult(emptyList(), permissions.toList(), emptyList())

        override fun requestPermissions(client: Identifiable, requestCode: Int, permissions: Array<String>) = Unit

        override fun events(client: Identifiable): Observable<PermissionRequester.RequestPermissionsEvent> = Observable.never()
    }

    private object NoMessages : MessageView {
        override fun showMessage(messageId: Int) = Unit
        override fun showText(message: Text) = Unit
    }
}
