package app.valrinix

import android.content.Intent
import android.net.Uri
import androidx.test.platform.app.InstrumentationRegistry
import com.privovik.SquireMOTW.R
import com.privovik.common.network.TestClient
import com.privovik.squire.android.app.SquireApp
import com.privovik.squire.android.main.MainActivity
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squire.data.network.apis.AppointmentsApi
import com.privovik.squire.data.network.requests.NewAppointmentRequest
import com.privovik.squireui.inputs.VerificationCodeTextfield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.RunningApp
import toothpick.Toothpick
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

/**
 * J26 from the start: signed out, with a confirmation code from a link, the header offers "Find my appointment"; the
 * lookup refuses a wrong code and loads the appointment of the right one, which goes on to KYC as a reservation does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SquireApp::class)
class AppointmentLookupTest {

    @Test
    fun confirmationCodeFindsTheAppointment() = RunningApp().use { app ->
        val client = TestClient()
        val customerId = client.signIn(app.backend, "alex@example.com")
        var day = LocalDate.now().plusDays(2)
        while (day.dayOfWeek == DayOfWeek.SATURDAY || day.dayOfWeek == DayOfWeek.SUNDAY) day = day.plusDays(1)
        val at = Date.from(day.atTime(11, 0).atZone(ZoneId.of("America/New_York")).toInstant())
        val code = client.retrofit.create(AppointmentsApi::class.java).createAppointmentAuthorized(NewAppointmentRequest(customerId, null,
            "barber-marco", listOf(mapOf("serviceId" to "svc-cut")), at, 0, null, null, "Android", null, false, false, true, false))
            .blockingGet().confirmationCode!!

        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://squire.example/r?reservationCode=$code"))
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(app.activity, link)
        app.settle()
        app.click("Find my appointment")
        app.view("Find your appointment")

        enterCode(app, if (code == "AAAAAA") "BBBBBB" else "AAAAAA")
        app.waitFor("The code is not valid")
        app.view("The code is not valid")

        enterCode(app, code)
        app.waitFor("Sign in")
        assertTrue(app.backend.log().toString(), app.backend.log().any { it.endsWith("/appointment/confirmation/$code -> 200") })
        val auth = Toothpick.openScope(MainActivity::class.java.canonicalName).getInstance(AuthorizationFeature::class.java).state.state
        assertEquals(code, (auth as AuthorizationFeature.AuthorizationFeatureState.AuthState.KycState).reservationCode)
        assertTrue("no appointment details shown; shown: ${app.texts()}", app.shown().any { it.id == R.id.rib_booking_details })
    }

    private fun enterCode(app: RunningApp, code: String) {
        app.shown().filterIsInstance<VerificationCodeTextfield>().single().input.setText(code)
        app.settle()
    }
}
