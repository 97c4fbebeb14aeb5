package com.privovik.squire.data.features.customers

import androidx.room.Room
import app.callbacks2.CustomerCache
import app.error.text.ApiResult
import backend.Backend
import com.privovik.common.network.TestClient
import com.privovik.squire.data.features.customers.api.CustomersV3Api
import com.privovik.squire.data.network.di.providers.GsonProvider
import com.privovik.squire.data.storage.SquireDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The customer's own data through CustomersRepository (v3 API, Moshi) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CustomersRepositoryTest {
    private lateinit var backend: Backend
    private lateinit var db: SquireDatabase
    private lateinit var cache: CustomerCache
    private lateinit var repository: CustomersRepository
    private lateinit var customerId: String

    @Before
    fun setUp() {
        backend = Backend.startForApp()
        val app = TestClient()
        customerId = app.signIn(backend, "alex@example.com")
        val api = app.retrofitV3.create(CustomersV3Api::class.java)
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SquireDatabase::class.java).allowMainThreadQueries().build()
        cache = CustomerCache(GsonProvider().get(), app.prefs)
        // Signing in caches the customer (the app's sign-in does this); later changes update that entry.
        cache.saveCustomer(com.privovik.entities.Customer().apply { id = customerId })
        repository = CustomersRepository(api, db.paymentCardDao, cache)
    }

    @After
    fun tearDown() {
        db.close()
        backend.stop()
        System.clearProperty(Backend.URL_PROPERTY)
    }

    /** A new e-mail counts only after the code sent to it is entered; a wrong code changes nothing. */
    @Test
    fun emailChangesOnlyWithTheCodeSentToIt() = runBlocking {
        assertTrue(repository.requestEmailChangeWithVerification(customerId, "alex.new@example.com") is ApiResult.Success)
        assertTrue(repository.verifyEmailChange("alex.new@example.com", "000000x") is ApiResult.Failure)

        val verified = repository.verifyEmailChange("alex.new@example.com", backend.lastCodeSentTo("alex.new@example.com"))

        assertEquals("alex.new@example.com", (verified as ApiResult.Success).value.email)
        assertEquals("alex.new@example.com", cache.customer?.email)
    }

    /** A card added is listed by the backend and kept in the local card store. */
    @Test
    fun addedCardIsListedAndStored() = runBlocking {
        val added = repository.createPaymentCard(customerId, "4242424242424242", 12, 2030, "123", true)
        assertEquals("4242", (added as ApiResult.Success).value.last4)

        val listed = (repository.fetchPaymentCards(customerId) as ApiResult.Success).value
        assertEquals(listOf("4242"), listed.map { it.last4 })
        assertEquals(listOf("4242"), db.paymentCardDao.getStoredCards(customerId).map { it.last4 })
    }
}
