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
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import referral.ReferralState

/**
 * J43: the first launch asks the Play Store for the install referrer, as MainFlowInteractor.routeOnLaunch does
 * (GooglePlayReferrerService as the client's listener). The device's Play Store is played by Robolectric's package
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
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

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

    private fun launch(): List<ReferralState> {
        val service = GooglePlayReferrerService(activity, analytics, prefs)
        val states = mutableListOf<ReferralState>()
        service.resultSubject.subscribe { states += it }
        service.installReferrerClient.startConnection(service)
        shadowOf(Looper.getMainLooper()).idle()
        return states
    }

    /** A shop's referral link hands its appointment on, and the install is tracked once with the link's utm values. */
    @Test
    fun referralLinkLeadsToItsAppointment() {
        playStoreAnswers("utm_source=shop-link&utm_medium=sms&utm_content=appt-42")

        assertEquals(listOf(ReferralState.WithReferrer("appt-42")), launch())
        assertEquals(listOf("Squire App Install"), sent.map { it.first })
        assertEquals("shop-link", sent[0].second["utm_source"])
        assertEquals("appt-42", sent[0].second["utm_content"])
        assertEquals("utm_source=shop-link&utm_medium=sms&utm_content=appt-42", sent[0].second["referrer"])

        assertEquals(listOf(ReferralState.WithReferrer("appt-42")), launch())
        assertEquals(1, sent.size)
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
}
