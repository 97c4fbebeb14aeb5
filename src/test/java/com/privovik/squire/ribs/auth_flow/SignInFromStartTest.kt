package com.privovik.squire.ribs.auth_flow

import android.os.IBinder
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import api.auth.TokenProvider
import com.privovik.SquireMOTW.R
import com.privovik.entities.Customer
import com.privovik.squire.android.app.SquireApp
import com.privovik.squire.android.main.MainActivity
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse.ProfileState
import com.privovik.squireui.buttons.PrimaryButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowInputMethodManager
import start.RunningApp
import toothpick.Toothpick

/** Signing in and up from the app's start: the sign-in and sign-up screens, the code the backend sent, and home signed in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SquireApp::class)
class SignInFromStartTest {

    /**
     * A customer known from a booking (no details missing) chooses the e-mail, which sends its code, comes back
     * and chooses the phone; the code step's X goes back to the first step, whose Continue sends a new SMS code; typed, it
     * signs the customer in.
     */
    @Test
    fun phoneAndSmsCode() = RunningApp().use { app ->
        // The app is in KYC as a loaded reservation leaves it: the customer of the booking, profile complete.
        val alex = Customer().apply { id = "cust-alex"; firstName = "Alex"; lastName = "Morgan"; phone = "+12125550199"; email = "alex@example.com" }
        authOf().accept(AuthorizationFeature.AuthorizationAction.KycAction("ABC234", alex, ProfileState(ProfileState.Code.COMPLETE, emptyList(), alex)))
        app.settle()

        app.click(R.id.buttonSignIn)
        assertFalse(app.texts().toString(), "Some of your contact details are missing." in app.texts())
        app.tap("Continue with a••x@e•••")
        assertTrue(app.backend.log().toString(), app.backend.lastCodeSentTo("alex@example.com") != null)
        app.activity.onBackPressed()
        app.settle()
        app.tap("Continue with 0199")
        app.tap(app.shown().single { it.id == R.id.buttonClose })
        app.tap("Continue")
        typeInto(app, R.id.fieldVerificationCode, app.backend.lastCodeSentTo("+12125550199")!!)

        assertSignedIn(app, "POST /v1/auth/phone -> 200")
    }

    /**
     * "Sign up or sign in", then "Sign in" (its words; its X goes back), the e-mail, the code step (its X goes back
     * to the e-mail step, address kept, whose X goes back too; and no resend: the e-mail's arrow asks for a code) naming it
     * once a code is typed, and the code sent to it signs the customer in.
     */
    @Test
    fun emailAndCode() = RunningApp().use { app ->
        app.click(R.id.buttonSignIn)
        val welcome = app.texts()
        fun signIn() = app.tap(app.activity.findViewById<PrimaryButton>(R.id.signInButton).button) // Google's button says "Sign in" too
        fun close() = app.tap(app.shown().single { it.id == R.id.buttonClose })
        fun x() { close(); assertEquals(welcome, app.texts()) }
        signIn()
        assertEquals(listOf("Sign in", "We'll send a verification code to your e-mail.", "Email"), app.texts().drop(welcome.size).take(3))
        x()
        for (step in 1..2) {
            signIn()
            typeInto(app, R.id.emailInput, "alex@example.com")
            app.tap(app.activity.findViewById(R.id.acceptInput))
            if (step == 1) {
                close() // the code step's X: the e-mail step slides back, its address kept
                app.view("alex@example.com")
                assertEquals(0f, app.activity.findViewById<View>(R.id.containerInitial).translationX)
                x()
            }
        }
        assertFalse(app.texts().toString(), "Send a new code" in app.texts())
        app.tap(app.activity.findViewById(R.id.input_verification)) // the code step's field
        typeInto(app, R.id.fieldVerificationCode, "000000") // refused: the step names where the code went
        app.view("We sent a code to alex@example.com.")
        typeInto(app, R.id.fieldVerificationCode, app.backend.lastCodeSentTo("alex@example.com")!!)

        assertSignedIn(app, "POST /v1/auth/email -> 200")
    }

    /** The code step names the address that the code went to as soon as it shows, before a digit is typed. */
    @Test
    fun theCodeStepNamesTheAddressBeforeACodeIsTyped() = RunningApp().use { app ->
        app.click(R.id.buttonSignIn)
        app.tap(app.activity.findViewById<PrimaryButton>(R.id.signInButton).button)
        typeInto(app, R.id.emailInput, "alex@example.com")
        app.tap(app.activity.findViewById(R.id.acceptInput))
        app.waitFor("We sent a code to alex@example.com.")
        app.view("We sent a code to alex@example.com.")
        Unit
    }

    /**
     * "Sign up": its X (a tap at its centre, no keyboard shown) goes back to the welcome screen; then e-mail and
     * password, names and phone make the account (each step says what it asks for); the SMS code to that phone signs it in.
     */
    @Test
    @Config(shadows = [DeviceKeyboard::class])
    fun signUp() = RunningApp().use { app ->
        app.click(R.id.buttonSignIn)
        val welcome = app.texts()
        app.click("Sign up")
        assertEquals(listOf("Sign up", "Enter your e-mail and choose a password.", "Email", "Password", "Continue"), app.texts())
        app.tap((app.activity.findViewById<View>(R.id.passwordContainer).parent as View).findViewById(R.id.close))
        assertEquals(welcome, app.texts())
        assertNull(app.activity.findViewById(R.id.passwordContainer))
        app.click("Sign up")
        typeInto(app, R.id.emailInput, "sam.lee@example.com", timer = false)
        // Continue without a password is refused: the password's rules show (and a good one then goes on).
        press(app, R.id.continueButton)
        assertEquals(listOf("Sign up", "Enter your e-mail and choose a password.", "Email", "sam.lee@example.com", "Password",
            "At least 8 characters", "At least one digit", "At least one letter", "Continue"), app.texts())
        typeInto(app, R.id.passwordInput, "Secret123!", timer = false)
        press(app, R.id.continueButton)
        assertEquals(listOf("Your information", "We'll send a verification code to your phone.", "First name", "Last name", "Phone", "+1", "Continue"), app.texts())
        typeInto(app, R.id.firstNameInput, "Sam", timer = false)
        typeInto(app, R.id.lastNameInput, "Lee", timer = false)
        typeInto(app, R.id.phone, "2125550123", timer = false)
        press(app, R.id.continueButton)
        app.view("We have sent a 6-digit verification code to your phone +12125550123")
        typeInto(app, R.id.verifyPhoneCode, app.backend.lastCodeSentTo("+12125550123")!!)

        assertTrue(app.backend.log().toString(), "POST /v1/customer -> 200" in app.backend.log())
        assertSignedIn(app, "POST /v1/auth/phone -> 200", "Hi, Sam")
    }

    /** "Continue with Google": the account the sign-in screen makes from an address signs the customer up. */
    @Test
    fun continueWithGoogle() = RunningApp().use { app ->
        app.click(R.id.buttonSignIn)
        press(app, R.id.googleSignInButton)
        val started = shadowOf(app.activity).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(SignInHubActivity::class.java, started.intent).setup().get()
        inside(picker.window.decorView).filterIsInstance<EditText>().single().setText("jo.park@gmail.com")
        inside(picker.window.decorView).filterIsInstance<Button>().single { it.text == "Continue" }.performClick()
        shadowOf(app.activity).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        app.settle()

        assertSignedIn(app, "POST /v1/customer/google -> 200", "Hi, Jo")
    }

    private fun authOf(): AuthorizationFeature =
        Toothpick.openScope(MainActivity::class.java.canonicalName).getInstance(AuthorizationFeature::class.java)

    /** Types into the field inside the view [id] (these fields have no hint to find them by). */
    private fun typeInto(app: RunningApp, id: Int, value: String, timer: Boolean = true) {
        inside(app, id).filterIsInstance<EditText>().first().setText(value)
        app.settle()
        if (!timer) return
        Thread.sleep(2_500) // the sign-in waits two seconds on a timer
        app.settle()
    }

    /** Clicks the button inside the view [id] (a PrimaryButton hands its clicks to its inner button). */
    private fun press(app: RunningApp, id: Int) {
        inside(app, id).filterIsInstance<Button>().first().performClick()
        app.settle()
    }

    private fun inside(app: RunningApp, id: Int): List<View> = inside(app.activity.findViewById<View>(id))

    private fun inside(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { inside(v.getChildAt(it)) } else emptyList()

    /** The token is stored and taken by the backend, the drawer greets the customer, the header's sign-in is gone. */
    private fun assertSignedIn(app: RunningApp, signIn: String, greeting: String = "Hi, Alex") {
        val log = app.backend.log()
        assertTrue(log.toString(), signIn in log)
        assertTrue(authOf().state.state.toString(), authOf().state.state is AuthorizationFeature.AuthorizationFeatureState.AuthState.SignedInState)
        assertTrue(Toothpick.openScope(MainActivity::class.java.canonicalName).getInstance(TokenProvider::class.java).token!!.isNotBlank())
        assertTrue(log.toString(), "PUT /v1/customer/device-token -> 204" in log)
        assertEquals(greeting, app.activity.findViewById<TextView>(R.id.textGreeting).text.toString())
        // Home again: the shops come a moment after the sign-in screens close.
        app.waitFor("Squire SoHo")
        app.view("Squire SoHo")
        assertFalse(app.texts().toString(), "Sign in" in app.texts() || "Sign up or sign in" in app.texts())
    }

    /** A device's keyboard: hiding it answers true only when it was shown (Robolectric's answers true always). */
    @Implements(InputMethodManager::class)
    class DeviceKeyboard : ShadowInputMethodManager() {
        @Implementation
        override fun hideSoftInputFromWindow(windowToken: IBinder?, flags: Int): Boolean =
            isSoftInputVisible.also { super.hideSoftInputFromWindow(windowToken, flags) }
    }
}
