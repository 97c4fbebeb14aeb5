package app.valrinix

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.platform.app.InstrumentationRegistry
import com.privovik.SquireMOTW.R
import com.privovik.common.network.TestClient
import com.privovik.squire.android.app.SquireApp
import com.privovik.squire.android.main.MainActivity
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squire.data.network.apis.AppointmentsApi
import com.privovik.squire.data.network.requests.NewAppointmentRequest
import com.privovik.squireui.buttons.CloseButton
import com.privovik.squireui.inputs.VerificationCodeTextfield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.RunningApp
import toothpick.Toothpick
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

/**
 * From the start: signed out, with a confirmation code from a link, the header offers "Find my appointment"; the
 * lookup's close button closes it; typed key by key, a wrong code is refused, and once it is deleted the right one
 * loads the appointment, which goes on to KYC as a reservation does.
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
        // The close button closes the lookup, back to home's header.
        app.click("Find my appointment")
        app.shown().filterIsInstance<CloseButton>().single().performClick()
        app.settle()
        assertTrue(app.texts().toString(), "Find your appointment" !in app.texts())
        app.click("Find my appointment")
        app.view("Find your appointment")

        // Typed key by key: a wrong code is refused; deleting it and typing the right one loads the appointment.
        val wrong = if (code == "AAAAAA") "BBBBBB" else "AAAAAA"
        typeKeys(app, wrong)
        app.waitFor("The code is not valid")
        app.view("The code is not valid")
        val input = app.shown().filterIsInstance<VerificationCodeTextfield>().single().input
        repeat(wrong.length) {
            input.text!!.delete(input.length() - 1, input.length())
            shadowOf(Looper.getMainLooper()).idle()
        }
        app.settle()
        assertTrue(app.texts().toString(), "Find your appointment" in app.texts() && "The code is not valid" !in app.texts())

        typeKeys(app, code)
        app.waitFor("Sign in")
        assertTrue(app.backend.log().toString(), app.backend.log().any { it.endsWith("/appointment/confirmation/$code -> 200") })
        val auth = Toothpick.openScope(MainActivity::class.java.canonicalName).getInstance(AuthorizationFeature::class.java).state.state
        assertEquals(code, (auth as AuthorizationFeature.AuthorizationFeatureState.AuthState.KycState).reservationCode)
        assertTrue("no appointment details shown; shown: ${app.texts()}", app.shown().any { it.id == R.id.rib_booking_details })
    }

    private fun typeKeys(app: RunningApp, code: String) {
        val input = app.shown().filterIsInstance<VerificationCodeTextfield>().single().input
        for (key in code) {
            input.text!!.append(key)
            shadowOf(Looper.getMainLooper()).idle()
        }
        app.settle()
    }
}
