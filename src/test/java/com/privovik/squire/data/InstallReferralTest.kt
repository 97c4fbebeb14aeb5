package com.privovik.squire.data

import analytics.tracking.AnalyticsEvent
import analytics.tracking.AnalyticsService
import android.app.Activity
import android.content.ComponentName
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import com.android.installreferrer.api.InstallReferrerClient
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import com.privovik.SquireMOTW.R
import com.privovik.common.network.TestClient
import com.privovik.entities.Appointment
import com.privovik.squire.android.app.SquireApp
import com.privovik.squire.android.main.MainActivity
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squire.data.auth.AuthorizationFeature.AuthorizationFeatureState.AuthState
import com.privovik.squire.data.network.apis.AppointmentsApi
import com.privovik.squire.data.network.apis.CustomerApi
import com.privovik.squire.data.network.requests.NewAppointmentRequest
import com.privovik.squire.data.network.requests.NewCustomerRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.RunningApp
import toothpick.Toothpick
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import referral.ReferralState

/**
 * The first signed-out launch asks the Play Store for the install referrer (MainFlowInteractor.routeOnLaunch,
 * GooglePlayReferrerService as the client's listener). The device's Play Store is played by Robolectric's package
 * manager and a bound referrer service that answers with [referrer].
 */
@RunWith(RobolectricTestRunner::class)
class InstallReferralTest {
    private val sent = mutableListOf<Pair<String, Map<String, Any?>>>()
    private val analytics = object : AnalyticsService {
        override fun reset() = Unit
        override fun logEvent(name: String, params: Map<String, Any?>) { sent += name to params }
        override fun setUserProperties(properties: Map<String, String>) = Unit
        override fun setUserId(userId: String) = Unit
        override fun logEvent(event: AnalyticsEvent, params: Map<String, Any?>) { sent += event.toString() to params.toMap() }
    }
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("referral", 0)
    private val activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    /** A weekday at least two days ahead, at 11 o'clock in the SoHo shop's time zone. */
    private fun soon(): Date {
        var day = LocalDate.now(ZoneId.of("America/New_York")).plusDays(2)
        while (day.dayOfWeek == DayOfWeek.SATURDAY || day.dayOfWeek == DayOfWeek.SUNDAY) day = day.plusDays(1)
        return Date.from(day.atTime(11, 0).atZone(ZoneId.of("America/New_York")).toInstant())
    }

    private fun playStoreAnswers(referrer: String) {
        val app = RuntimeEnvironment.getApplication()
        val component = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        val playStore = ApplicationInfo().apply { packageName = component.packageName }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = component.packageName
            longVersionCode = 80837300L
            applicationInfo = playStore
            services = arrayOf(ServiceInfo().apply {
                packageName = component.packageName
                name = component.className
                applicationInfo = playStore
            })
        })
        val service = object : IGetInstallReferrerService.Stub() {
            init { attachInterface(this, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService") }
            override fun c(request: Bundle) = Bundle().apply {
                putString("install_referrer", referrer)
                putLong("referrer_click_timestamp_seconds", 1_700_000_000L)
                putLong("install_begin_timestamp_seconds", 1_700_000_060L)
            }
        }
        shadowOf(app).setComponentNameAndServiceForBindService(component, service)
    }

    /** Types into the field inside the view [id] (these fields have no hint to find them by). */
    private fun typeInto(app: RunningApp, id: Int, value: String, timer: Boolean = true) {
        inside(app.activity.findViewById(id)).filterIsInstance<EditText>().first().setText(value)
        app.settle()
        if (!timer) return
        Thread.sleep(2_500) // the sign-in waits two seconds on a timer
        app.settle()
    }

    private fun inside(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { inside(v.getChildAt(it)) } else emptyList()

    private fun launch(): List<ReferralState> {
        val service = GooglePlayReferrerService(activity, analytics, prefs)
        val states = mutableListOf<ReferralState>()
        service.resultSubject.subscribe { states += it }
        service.installReferrerClient.startConnection(service)
        shadowOf(Looper.getMainLooper()).idle()
        return states
    }

    /**
     * From the app's start: a guest's booking link installed the app (its id in the referrer). The first
     * signed-out launch opens that appointment and takes its customer (KYC); the header's "Sign in" with the SMS code
     * asks for the missing last name and e-mail, which the sign-in saves to the customer's profile.
     */
    @Test
    @Config(application = SquireApp::class)
    fun referralInstallOpensItsAppointmentAndKycCompletesTheProfile() {
        lateinit var booked: Appointment
        RunningApp { backend ->
            booked = TestClient().retrofit.create(AppointmentsApi::class.java).createAppointment(NewAppointmentRequest(null,
                NewCustomerRequest("Jamie", null, "+12125550142", null), "barber-marco", listOf(mapOf("serviceId" to "svc-cut")),
                soon(), 0, null, null, "Android", null, false, false, true, false)).blockingGet()
            playStoreAnswers("utm_source=shop-link&utm_medium=sms&utm_content=${booked.id}")
        }.use { app ->
            // The referrer's appointment is read, then looked up by its code, and its details open.
            val log = app.backend.log()
            assertTrue(log.toString(), "GET /v1/appointment/${booked.id} -> 200" in log)
            assertTrue(log.toString(), "GET /v1/brand/brand-squire/appointment/confirmation/${booked.confirmationCode} -> 200" in log)
            assertTrue("no appointment details shown; shown: ${app.texts()}", app.shown().any { it.id == R.id.rib_booking_details })

            // The header's "Sign in" (KYC), the phone and its SMS code, then the form with the missing details.
            app.click(R.id.buttonSignIn)
            app.click("Continue with 0142")
            typeInto(app, R.id.fieldVerificationCode, app.backend.lastCodeSentTo("+12125550142")!!)
            app.view("Jamie")
            typeInto(app, R.id.lastNameInput, "Reyes", timer = false)
            typeInto(app, R.id.emailInput, "jamie.reyes@example.com", timer = false)
            inside(app.activity.findViewById(R.id.continueButton)).filterIsInstance<Button>().first().performClick()
            app.settle()
            Thread.sleep(2_500) // the sign-in waits two seconds on a timer
            app.settle()

            val scope = Toothpick.openScope(MainActivity::class.java.canonicalName)
            assertTrue(scope.getInstance(AuthorizationFeature::class.java).state.state is AuthState.SignedInState)
            val saved = scope.getInstance(CustomerApi::class.java).getCustomer().blockingGet()
            assertEquals(listOf("Jamie", "Reyes", "jamie.reyes@example.com", "+12125550142"), listOf(saved.firstName, saved.lastName, saved.email, saved.phone))
        }
    }

    /** From the start: a referrer whose id is no appointment (404) falls back to home's shops, as an unreadable one does. */
    @Test
    @Config(application = SquireApp::class)
    fun referralWithAnUnknownIdFallsBackToHome() = RunningApp { playStoreAnswers("utm_source=shop-link&utm_medium=sms&utm_content=appt-none") }.use { app ->
        app.waitFor("Squire SoHo")
        assertTrue(app.backend.log().toString(), "GET /v1/appointment/appt-none -> 404" in app.backend.log())
        app.view("Squire SoHo")
        app.view("Sign up or sign in")
        Unit
    }

    /** An install from the store itself, or an unreadable referrer, leads to the default home content (Idle / Error). */
    @Test
    fun plainStoreInstallIsIdleAndOtherReferrersAreErrors() {
        playStoreAnswers("utm_source=google-play&utm_medium=organic")
        assertEquals(listOf(ReferralState.Idle), launch())

        playStoreAnswers("utm_source=somewhere-else")
        val states = launch()
        assertEquals(1, states.size)
        assertEquals(true, states[0] is ReferralState.Error)
    }

    /** A setup that ends with another code (a developer error) gives one Error too and completes, so the launch goes on. */
    @Test
    fun aSetupDeveloperErrorIsAnError() {
        val service = GooglePlayReferrerService(activity, analytics, prefs)
        val states = mutableListOf<ReferralState>()
        service.resultSubject.subscribe { states += it }
        service.onInstallReferrerSetupFinished(InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR)
        assertEquals(1, states.size)
        assertTrue(states[0] is ReferralState.Error && service.resultSubject.hasComplete())
    }
}
