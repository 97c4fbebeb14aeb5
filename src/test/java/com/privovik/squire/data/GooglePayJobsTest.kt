package com.privovik.squire.data

import android.app.Activity
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.view.View
import android.view.ViewGroup
import app.config.ConfigSource
import com.badoo.ribs.android.ActivityStarter.ActivityResultEvent
import com.google.android.gms.wallet.GooglePaySheetActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J10: paying with Google Pay opens the payment sheet; what the user enters there comes back as the payer and a card token. */
@RunWith(RobolectricTestRunner::class)
class GooglePayJobsTest {

    private val config = object : ConfigSource {
        override fun getBoolean(key: String) = false
        override fun getLong(key: String) = 0L
    }

    @Test
    fun googlePaySheetAnswerBecomesThePayerAndACardToken() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val googlePay = GooglePayService(activity, activity.resources, "pk_test_squire", config)

        googlePay.requestPayment()
        var launched = shadowOf(activity).nextStartedActivityForResult
        val end = System.currentTimeMillis() + 5_000
        while (launched == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); launched = shadowOf(activity).nextStartedActivityForResult
        }
        assertEquals(53, launched.requestCode)

        val sheet = Robolectric.buildActivity(GooglePaySheetActivity::class.java, launched.intent).setup().get()
        val fields = views(sheet.window.decorView)
        fun type(hint: String, value: String) = fields.filterIsInstance<EditText>().single { it.hint == hint }.setText(value)
        type("Name on card", "Ann Lee")
        type("E-mail", "ann@example.com")
        type("Phone", "+12125550123")
        type("Card number", "4242424242424242")
        type("MM/YY", "12/30")
        type("CVC", "123")
        fields.filterIsInstance<Button>().single { it.text == "Pay" }.performClick()

        val answer = shadowOf(sheet)
        val result = googlePay.parseLoadResult(ActivityResultEvent(53, answer.resultCode, answer.resultIntent))
        val (payer, token) = (result as GooglePayService.Result.Success).value
        assertEquals(listOf("Ann", "Lee", "ann@example.com", "+12125550123"), listOf(payer.firstName, payer.lastName, payer.email, payer.phone))
        assertTrue(token, token.startsWith("tok_"))
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
