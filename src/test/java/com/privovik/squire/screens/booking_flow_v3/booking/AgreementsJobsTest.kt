package com.privovik.squire.screens.booking_flow_v3.booking

import app.error.text.ApiResult
import backend.Backend
import com.privovik.common.network.TestClient
import com.privovik.squire.data.features.common.Name
import com.privovik.squire.data.features.common.Photo
import com.privovik.squire.data.features.consent.ConsentConfig
import com.privovik.squire.data.features.consent.ConsentV3Repository
import com.privovik.squire.data.features.customers.Customer
import com.privovik.squire.data.features.shops.Address
import com.privovik.squire.data.features.shops.Shop
import com.privovik.squire.data.network.di.providers.api.v3.ConsentV3ApiProvider
import com.privovik.squire.screens.booking_flow_v3.booking.data.AgreementPrompt
import com.privovik.squire.screens.booking_flow_v3.booking.data.AgreementPromptState
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingAgreements
import com.privovik.squire.screens.booking_flow_v3.booking.data.CustomerInfo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.ZoneId
import java.util.Currency

/**
 * J9: the booking flow asks for the marketing consents the shop has no answer for yet (config from the backend) and,
 * once the agreements are answered, stores the answers for the shop, so the next booking asks nothing.
 */
@RunWith(RobolectricTestRunner::class)
class AgreementsJobsTest {
    private val backend = Backend.startForApp()

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(Backend.URL_PROPERTY)
    }

    @Test
    fun answeredConsentsAreStoredForTheShop() = runBlocking {
        val app = TestClient()
        val customerId = app.signIn(backend, "alex@example.com")
        val v3 = app.retrofitV3
        val consents = ConsentV3Repository(ConsentV3ApiProvider(v3).get())
        val shop = Shop("shop-soho", "Squire SoHo", "SoHo", null, ZoneId.of("America/New_York"),
            Address("120 Prince St", null, "New York", "NY", "10012"), null, null, emptyList(), Currency.getInstance("USD"),
            true, false, false, false, emptyList(), null, true, true, null, null, 30)
        val customer = Customer(customerId, Name("Alex", "Morgan"), null, "alex@example.com", true, true,
            listOf(Photo("https://img/alex.png", "https://img/alex-t.png")))
        val info = CustomerInfo.ExistingCustomer(customer)

        val asked = (consents.getConsentConfig(shop, info, false) as ApiResult.Success).value
        assertEquals(ConsentConfig(consentPhone = true, consentEmail = true), asked)

        val answers = BookingAgreements(asked, listOf(
            AgreementPromptState.Approved(AgreementPrompt.ConsentPhone(shop)),
            AgreementPromptState.Skipped(AgreementPrompt.ConsentEmail(shop))))
        BookingFlow.Effects.consentUpdate(consents, shop, answers, customer)

        assertTrue(backend.log().any { it.startsWith("PUT ") && it.contains("/customer/$customerId/shop/shop-soho/notifications-consent -> 2") })
        assertEquals(ConsentConfig(consentPhone = false, consentEmail = false),
            (consents.getConsentConfig(shop, info, false) as ApiResult.Success).value)
    }
}
