package com.privovik.squire.ribs.profile_flow.edit_flow.connectors

import android.app.Activity
import androidx.room.Room
import app.callbacks2.CustomerCache
import backend.Backend
import com.jakewharton.rxrelay2.BehaviorRelay
import com.privovik.common.data.environment.EnvironmentProvider
import com.privovik.common.network.TestClient
import com.privovik.entities.Customer
import com.privovik.squire.android.app.BrandInfoProvider
import com.privovik.squire.android.app.SquireApp
import com.privovik.squire.data.ResourceProvider
import com.privovik.squire.data.features.customers.CustomersRepository
import com.privovik.squire.data.features.customers.api.CustomersV3Api
import com.privovik.squire.data.network.apis.CustomerApi
import com.privovik.squire.data.network.di.providers.GsonProvider
import com.privovik.squire.data.repositories.CustomerRepository
import com.privovik.squire.data.repositories.cache.cards.CardsCache
import com.privovik.squire.data.storage.SquireDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import toothpick.Toothpick
import toothpick.config.Module

/** J37: the profile's phone step sends an SMS code to the new number; the number counts once that code is entered. */
@RunWith(RobolectricTestRunner::class)
class PhoneChangeTest {
    private val backend = Backend.startForApp()

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(Backend.URL_PROPERTY)
        Toothpick.reset()
    }

    @Test
    fun newNumberIsSavedWithTheSmsCode() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val app = TestClient()
        val customerId = app.signIn(backend, "alex@example.com")
        val cache = CustomerCache(GsonProvider().get(), app.prefs)
        cache.saveCustomer(Customer().apply { id = customerId })
        val brand = BrandInfoProvider(activity.application, app.prefs, EnvironmentProvider("production", app.prefs))
        val customers = CustomerRepository(app.retrofit.create(CustomerApi::class.java), brand, CardsCache(), activity.application, cache)
        val v3 = app.retrofitV3.create(CustomersV3Api::class.java)
        val db = Room.inMemoryDatabaseBuilder(activity, SquireDatabase::class.java).allowMainThreadQueries().build()
        val repository = CustomersRepository(v3, db.paymentCardDao, cache)
        SquireApp.scope = Toothpick.openScope("phone-change").installModules(object : Module() {
            init { bind(CustomersRepository::class.java).toInstance(repository) }
        })
        val verifier = PhoneFlowSteps(BehaviorRelay.create(), PhoneFlow(customers, ResourceProvider(activity))).verifier

        verifier.changeEmail("+13125550177").blockingGet()
        assertTrue(verifier.description.endsWith("+13125550177"))
        assertTrue(runCatching { verifier.verifyEmail("x00000", "").blockingGet() }.isFailure)
        val saved = verifier.verifyEmail(backend.lastCodeSentTo("+13125550177"), "").blockingGet()

        assertEquals("+13125550177", saved.phone)
        assertEquals("+13125550177", customers.getCustomer().blockingGet().phone)
        db.close()
    }
}
