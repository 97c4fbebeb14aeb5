package com.privovik.squire.ribs.home_screen.main.appointments

import android.content.SharedPreferences
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.mainflow.MainFlowContract
import com.badoo.ribs.core.Node
import com.privovik.SquireMOTW.R
import app.auth.TokenExpiryListener
import app.callbacks2.CustomerCache
import com.privovik.common.network.TestClient
import com.privovik.squire.android.app.SquireApp
import com.privovik.squire.android.main.BaseActivity
import com.privovik.squire.data.network.apis.AppointmentsApi
import com.privovik.squire.data.network.apis.SignInApi
import com.privovik.squire.data.network.apis.WaitingListApi
import com.privovik.squire.data.network.requests.AddToWaitingListRequest
import com.privovik.squire.ribs.root.RootInteractor
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.RunningApp
import toothpick.Toothpick
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

/** The home card of a kept reservation code, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SquireApp::class)
class HomeCardJobsTest {
    private lateinit var entryCode: String

    /**
     * The app as it starts for alex's kept session (token and customer, as a sign-in leaves them) and the code of his
     * entry on SoHo's waiting list with Marco, which the card offers to book again; without [kept], signed out with no
     * code kept (the entry's code in [entryCode]).
     */
    private fun startWithAWaitingListEntry(kept: Boolean = true) = RunningApp { backend ->
        val client = TestClient()
        val signIn = client.retrofit.create(SignInApi::class.java)
        val customerId = signIn.requestAuthCodeByMail(SignInApi.EmailRequestCodeRequest("", "alex@example.com")).blockingGet().customerId
        val auth = signIn.signInWithEmailCode(SignInApi.SignInWithEmailCodeRequest(customerId, backend.lastCodeSentTo("alex@example.com")!!)).blockingGet()
        client.tokens.setToken(auth.token)
        val entry = client.retrofit.create(WaitingListApi::class.java).addToWaitingList(AddToWaitingListRequest(null, null, null, null,
            "shop-soho", "barber-marco", LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.WEDNESDAY)), 0, listOf("svc-cut"), false, null, null, "Android", false, false)).blockingGet()
        entryCode = entry.confirmationCode!!
        if (!kept) return@RunningApp
        SquireApp.scope.getInstance(TokenExpiryListener::class.java).setToken(auth.token)
        SquireApp.scope.getInstance(CustomerCache::class.java).saveCustomer(auth.customer)
        SquireApp.scope.getInstance(SharedPreferences::class.java).edit().putString("reservationCode", entry.confirmationCode).commit()
    }

    /**
     * The card's "Book an appointment" opens booking at the card's shop (SoHo's barbers); its "Book again" opens booking
     * at the entry's shop with its barber and services, and nothing is thrown.
     */
    @Test
    fun cardsButtonsOpenBooking() = startWithAWaitingListEntry().use { app ->
        app.waitFor("Your last appointment")
        fun inside(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { inside(v.getChildAt(it)) } else emptyList()
        // The card under the overlays that the loaded reservation opens.
        fun tap(text: String) {
            inside(app.activity.findViewById(R.id.rib_appointments)).filterIsInstance<TextView>().first { it.text.toString() == text }.performClick()
            app.settle()
        }

        tap("Book an appointment")
        app.waitFor("Jay Park")
        app.view("Marco Rossi")

        val before = app.backend.log().size
        tap("Book again")
        val end = System.currentTimeMillis() + 10_000
        while (app.backend.log().drop(before).none { "GET /v1/shop/shop-soho/barber/barber-marco/services -> 200" in it } && System.currentTimeMillis() < end) app.settle()
        val rebook = app.backend.log().drop(before)
        assertTrue(rebook.toString(), "GET /v1/shop/shop-soho/barber/barber-marco/services -> 200" in rebook)
    }

    /**
     * An appointment that the main flow is told to open while home shows the shops (signed out) comes onto the card
     * that it opens for it.
     */
    @Test
    fun anAppointmentOpenedOverTheShopsComesOntoTheCard() = startWithAWaitingListEntry(kept = false).use { app ->
        app.waitFor("Squire SoHo")
        val response = Toothpick.openScope(app.activity.javaClass.canonicalName).getInstance(AppointmentsApi::class.java)
            .getFlagshipAppointmentByConfirmationCode(entryCode).blockingGet()
        val root = Node::class.java.getDeclaredField("interactor").apply { isAccessible = true }.get((app.activity as BaseActivity).rootNode) as RootInteractor
        root.bookingFlowRelay.accept(MainFlowContract.MainFlowInput.OpenAppointment(response))
        app.waitFor("Your last appointment")
        assertTrue(app.texts().toString(), "Your last appointment" in app.texts())
    }
}
