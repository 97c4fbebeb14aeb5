package com.privovik.squire.ribs.auth_flow

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import api.auth.TokenProvider
import com.privovik.SquireMOTW.R
import com.privovik.entities.Customer
import com.privovik.squire.android.app.SquireApp
import com.privovik.squire.android.main.MainActivity
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse.ProfileState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.RunningApp
import toothpick.Toothpick

/** J27 and J28 from the app's start: the sign-in screens, the code the backend sent, and home signed in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SquireApp::class)
class SignInFromStartTest {

    /** J29 + J27: a customer known from a booking chooses the phone, types the SMS code and is signed in. */
    @Test
    fun phoneAndSmsCode() = RunningApp().use { app ->
        // The app is in KYC as a loaded reservation (J31) leaves it: the customer of the booking, profile complete.
        val alex = Customer().apply { id = "cust-alex"; firstName = "Alex"; lastName = "Morgan"; phone = "+12125550199"; email = "alex@example.com" }
        authOf().accept(AuthorizationFeature.AuthorizationAction.KycAction("ABC234", alex, ProfileState(ProfileState.Code.COMPLETE, emptyList(), alex)))
        app.settle()

        app.click(R.id.buttonSignIn)
        app.click("Continue with 0199")
        typeInto(app, R.id.fieldVerificationCode, app.backend.lastCodeSentTo("+12125550199")!!)

        assertSignedIn(app, "POST /v1/auth/phone -> 200")
    }

    /** J28: "Sign up or sign in", then "Sign in": the e-mail, the code sent to it, and the customer is signed in. */
    @Test
    fun emailAndCode() = RunningApp().use { app ->
        app.click(R.id.buttonSignIn)
        app.click("Sign in")
        typeInto(app, R.id.emailInput, "alex@example.com")
        app.click(R.id.acceptInput)
        typeInto(app, R.id.fieldVerificationCode, app.backend.lastCodeSentTo("alex@example.com")!!)

        assertSignedIn(app, "POST /v1/auth/email -> 200")
    }

    private fun authOf(): AuthorizationFeature =
        Toothpick.openScope(MainActivity::class.java.canonicalName).getInstance(AuthorizationFeature::class.java)

    /** Types into the field inside the view [id] (these fields have no hint to find them by). */
    private fun typeInto(app: RunningApp, id: Int, value: String) {
        fun fields(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { fields(v.getChildAt(it)) } else emptyList()
        fields(app.activity.findViewById(id)).filterIsInstance<EditText>().first().setText(value)
        app.settle()
        Thread.sleep(2_500) // the sign-in waits two seconds on a timer
        app.settle()
    }

    /** The token is stored and taken by the backend, the drawer greets the customer, the header's sign-in is gone. */
    private fun assertSignedIn(app: RunningApp, signIn: String) {
        val log = app.backend.log()
        assertTrue(log.toString(), signIn in log)
        assertTrue(authOf().state.state.toString(), authOf().state.state is AuthorizationFeature.AuthorizationFeatureState.AuthState.SignedInState)
        assertTrue(Toothpick.openScope(MainActivity::class.java.canonicalName).getInstance(TokenProvider::class.java).token!!.isNotBlank())
        assertTrue(log.toString(), "PUT /v1/customer/device-token -> 204" in log)
        assertEquals("Hi, Alex", app.activity.findViewById<TextView>(R.id.textGreeting).text.toString())
        // Home again: the shops come a moment after the sign-in screens close.
        app.waitFor("Squire SoHo")
        app.view("Squire SoHo")
        assertFalse(app.texts().toString(), "Sign in" in app.texts() || "Sign up or sign in" in app.texts())
    }
}
