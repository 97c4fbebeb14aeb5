package com.privovik.squire.screens.booking_flow_v3.confirm.edit

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mukesh.OtpView
import com.privovik.SquireMOTW.R
import com.privovik.squire.android.app.SquireApp
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.RunningApp

/**
 * From the start: a signed-in customer books through the fragment flow (flag 4) and on the confirmation taps their
 * contact card; the contact edit (BribeVex) saves an edited name through CustomersV3Api's PATCH, and a changed e-mail
 * first goes to the code verification, where the code sent to the new address verifies it; then the confirmation
 * shows again, its card with the new address.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SquireApp::class)
class ContactEditJobTest {

    @Test
    fun editedNameIsSavedAndAChangedEmailIsVerifiedByCode() = RunningApp().use { app ->
        val customer = app.signIn("alex@example.com")
        app.useTheFragmentFlow()
        app.pickATimeWithMarco()
        app.toTheConfirmation()

        // The confirmation shows the customer's card; a tap opens the contact edit with their details.
        app.view("Alex Morgan")
        app.shown().single { it.id == R.id.cardBackground }.performClick()
        app.settle()
        app.view("Edit your information")
        app.type("First name", "Alexander")
        confirm(app, "Alexander")
        assertTrue(app.backend.log().toString(), "PATCH /v1/customers/${customer.id}?include=photos -> 200" in app.backend.log())
        app.view("Alexander Morgan")

        // A changed e-mail is not saved as typed: the code sent to the new address verifies it.
        app.shown().single { it.id == R.id.cardBackground }.performClick()
        app.settle()
        app.shown().filterIsInstance<EditText>().last { it.hint?.toString() == "Email" }.setText("alex.new@example.com")
        confirm(app, "alex.new@example.com")
        assertEquals(1, app.backend.log().count { it.startsWith("PATCH ") })
        val code = app.backend.lastCodeSentTo("alex.new@example.com")!!
        app.shown().filterIsInstance<OtpView>().last().setText(code)
        app.waitFor("Code confirmed")
        assertTrue(app.backend.log().toString(), "POST /v1/customers/email-change/verify -> 200" in app.backend.log())

        // Then the confirmation shows again, its card with the new e-mail.
        app.waitFor("alex.new@example.com")
        assertTrue(app.texts().toString(), "Code confirmed" !in app.texts())
        assertEquals("alex.new@example.com", (app.shown().single { it.id == R.id.email } as TextView).text.toString())
        app.view("Alexander Morgan")
        Unit
    }

    /**
     * From the start: a changed phone number is not saved as typed either: the code texted to the new number
     * verifies it, and the confirmation's card then shows it.
     */
    @Test
    fun aChangedPhoneIsVerifiedByCode() = RunningApp().use { app ->
        val customer = app.signIn("alex@example.com")
        app.useTheFragmentFlow()
        app.pickATimeWithMarco()
        app.toTheConfirmation()
        app.shown().single { it.id == R.id.cardBackground }.performClick()
        app.settle()
        app.view("Edit your information")
        app.shown().filterIsInstance<EditText>().last { it.hint?.toString() == "Phone number" }.setText("2125550123")
        app.settle()
        confirm(app, "2125550123")
        assertTrue(app.backend.log().toString(), "POST /v1/customers/${customer.id}/phone-change -> 200" in app.backend.log())
        val code = app.backend.lastCodeSentTo("+12125550123")!!
        app.shown().filterIsInstance<OtpView>().last().setText(code)
        app.waitFor("Code confirmed")
        assertTrue(app.backend.log().toString(), "POST /v1/customers/phone-change/verify -> 200" in app.backend.log())
        app.waitFor("+12125550123")
        assertTrue(app.texts().toString(), "Code confirmed" !in app.texts())
        Unit
    }

    /** From the start: a phone typed part way stays as typed when the name is edited after it, a moment later. */
    @Test
    fun aPartlyTypedPhoneStaysWhenTheNameIsEditedAfterIt() = RunningApp().use { app ->
        app.signIn("alex@example.com")
        app.useTheFragmentFlow()
        app.pickATimeWithMarco()
        app.toTheConfirmation()
        app.shown().single { it.id == R.id.cardBackground }.performClick()
        app.settle()
        fun phone() = app.shown().filterIsInstance<EditText>().last { it.hint?.toString() == "Phone number" }
        phone().setText("212555")
        app.settle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        app.type("First name", "Alexander")
        assertEquals("212555", phone().text.toString())
        Unit
    }

    /** Confirm, at the foot of the latest contact edit's list (that shows [typed]); a hidden sheet's views stay laid out. */
    private fun confirm(app: RunningApp, typed: String) {
        var list: View = app.shown().filterIsInstance<TextView>().last { it.text.toString() == typed }
        while (list !is RecyclerView) list = list.parent as View
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        app.settle()
        app.shown().filterIsInstance<TextView>().last { it.text.toString() == "Confirm" }.performClick()
        app.settle()
        // A done sheet hides with an animation, whose frames run only as the clock moves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        app.settle()
    }
}
