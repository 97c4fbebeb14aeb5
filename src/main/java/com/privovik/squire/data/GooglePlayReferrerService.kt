/*
 * Reads the Play install referrer once the referrer client's setup finishes, records a one-time
 * install analytics event and publishes one referral outcome. onInstallReferrerSetupFinished emits
 * a single ReferralState on resultSubject for each response code, then completes the subject and
 * ends the client connection. Because resultSubject is a BehaviorSubject, a subscriber that
 * arrives after the emission still receives the outcome. A preferences flag keeps the install
 * event from being sent again once it has been recorded.
 */
package com.privovik.squire.data

import analytics.tracking.AnalyticsEvent
import analytics.tracking.AnalyticsService
import android.app.Activity
import android.content.SharedPreferences
import android.net.Uri
import android.os.RemoteException
import androidx.core.content.edit
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.segment.analytics.Properties
import com.privovik.common.logging.ErrorReporter
import referral.ReferralState
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

/**
 * Preference flag written right after the install event is tracked; while it is true the event is
 * skipped.
 */
private const val SQUIREAPP_INSTALL_TRACKED = "squireapp_install_tracked"

class GooglePlayReferrerService
@Inject
constructor(
    context: Activity,
    private val analyticsService: AnalyticsService,
    private val sharedPreferences: SharedPreferences
) : InstallReferrerStateListener {

  @JvmField val installReferrerClient = InstallReferrerClient.newBuilder(context).build()
  @JvmField val resultSubject = BehaviorSubject.create<ReferralState>()

  /** Basic query param parser */
  private fun getQueryParam(url: String, key: String): String? {
    // A referrer usually arrives as a bare query string such as "utm_source=a&utm_content=b";
    // prefixing "?" lets Uri parse it as a query, while text that already holds '?' is parsed as
    // is.
    val trueUrl = if (url.contains('?')) url else "?$url"
    return Uri.parse(trueUrl).getQueryParameter(key)
  }

  override fun onInstallReferrerSetupFinished(responseCode: Int) {
    ErrorReporter.log("Install referrer came with code: $responseCode")
    when (responseCode) {
      InstallReferrerClient.InstallReferrerResponse.OK -> {
        val referrerUrl =
            try {
              // A failed read emits an Error, closes the subject and connection, and returns
              // early, so no analytics are sent.
              installReferrerClient.installReferrer.installReferrer
            } catch (e: RemoteException) {
              resultSubject.onNext(ReferralState.Error(e))
              resultSubject.onComplete()
              installReferrerClient.endConnection()
              return
            }
        referrerUrl
            .let { url ->
              ErrorReporter.log("Install referrer is: $url")
              val isInstallTracked =
                  sharedPreferences.getBoolean(SQUIREAPP_INSTALL_TRACKED, false)
              val utmSource = getQueryParam(url, "utm_source")
              val utmCampaign = getQueryParam(url, "utm_campaign")
              val utmMedium = getQueryParam(url, "utm_medium")
              val utmContent = getQueryParam(url, "utm_content")

              if (!isInstallTracked) {
                analyticsService.track(
                    AnalyticsEvent(eventName = "Squire App Install"),
                    Properties().apply {
                      putValue("referrer", url)
                      utmSource?.let { putValue("utm_source", it) }
                      utmCampaign?.let { putValue("utm_campaign", it) }
                      utmMedium?.let { putValue("utm_medium", it) }
                      utmContent?.let { putValue("utm_content", it) }
                    })
                sharedPreferences.edit { putBoolean(SQUIREAPP_INSTALL_TRACKED, true) }
              }
              // Only source and content decide the outcome; campaign and medium are used for
              // analytics alone.
              utmSource to utmContent
            }
            .let { (utmSource, utmContent) ->
              when {
                // utm_content wins: "utm_source=a&utm_content=XYZ" yields WithReferrer("XYZ"). A
                // "google-play" source means Idle. A "(not set)" source is Idle only when the raw
                // referrer is exactly the encoded both-not-set string; any other referrer becomes
                // an Error.
                utmContent != null ->
                    resultSubject.onNext(ReferralState.WithReferrer(utmContent))
                utmSource == "google-play" -> resultSubject.onNext(ReferralState.Idle)
                utmSource == "(not set)" ->
                    when (referrerUrl) {
                      "utm_source=(not%20set)&utm_medium=(not%20set)" ->
                          resultSubject.onNext(ReferralState.Idle)
                      else ->
                          resultSubject.onNext(
                              ReferralState.Error(
                                  RuntimeException(
                                      "Can't extract confirmation code from referrer url: $referrerUrl"),
                              ))
                    }
                else ->
                    resultSubject.onNext(
                        ReferralState.Error(
                            RuntimeException(
                                "Can't extract confirmation code from referrer url: $referrerUrl")))
              }
              // Reached after exactly one emission from the branch above.
              resultSubject.onComplete()
              installReferrerClient.endConnection()
            }
      }
      // Service unavailable, feature not supported and any other code each become an Error
      // carrying that reason.
      InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
        resultSubject.onNext(ReferralState.Error(IllegalStateException("Service unavailable")))
        resultSubject.onComplete()
        installReferrerClient.endConnection()
      }
      InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
        resultSubject.onNext(ReferralState.Error(IllegalStateException("Feature not supported")))
        resultSubject.onComplete()
        installReferrerClient.endConnection()
      }
      else -> {
        resultSubject.onNext(
            ReferralState.Error(
                IllegalStateException("Install referrer setup failed with code: $responseCode")))
        resultSubject.onComplete()
        installReferrerClient.endConnection()
      }
    }
  }

  // Nothing is emitted here, so resultSubject's outcome comes only from
  // onInstallReferrerSetupFinished.
  override fun onInstallReferrerServiceDisconnected() {
    // Disconnects are not handled
  }
}
