/*
 * Receives Firebase push messages and token refreshes. Intercom pushes go to the Intercom client;
 * any other push is handled only when isFeatureEnabled(2, configProvider) holds, and it opens
 * MainActivity when it has a message, a numeric type and a confirmation code or appointment id.
 * New tokens are sent both to Intercom and to the authorization feature. Dependencies are injected
 * in onCreate, before any callback reads them.
 */
package com.privovik.squire.data

import android.content.Intent
import com.privovik.squire.android.main.MainActivity
import com.privovik.squire.data.auth.AuthorizationFeature
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.config.ConfigSource
import com.privovik.squire.utils.isFeatureEnabled
import io.intercom.android.sdk.push.IntercomPushClient
import com.privovik.common.logging.ErrorReporter
import javax.inject.Inject
import toothpick.ktp.KTP

class SquireMessagingService : FirebaseMessagingService() {

  @Inject
  lateinit var authorizationFeature: AuthorizationFeature

  @Inject
  lateinit var configProvider: ConfigSource

  private val intercomPushClient = IntercomPushClient()

  override fun onCreate() {
    super.onCreate()
    // The lateinit fields are filled here; a callback that read them before injection would throw.
    KTP.openScope(application).inject(this)
  }

  override fun onMessageReceived(remoteMessage: RemoteMessage) {
    super.onMessageReceived(remoteMessage)
    if (intercomPushClient.isIntercomPush(remoteMessage.data)) {
      intercomPushClient.handlePush(application, remoteMessage.data)
      return
    }
    // Pushes with an empty payload are dropped along with those arriving while the flag is off.
    if (!isFeatureEnabled(2, configProvider) || remoteMessage.data.isEmpty()) {
      return
    }
    val message = remoteMessage.data["message"] ?: return

    val title = remoteMessage.data["title"]
    val type =
        try {
          // A missing type, or one that is not an integer and makes toInt throw, drops the push
          // without logging.
          remoteMessage.data["type"]?.toInt() ?: return
        } catch (e: Exception) {
          return
        }
    val confirmationCode = remoteMessage.data["confirmationCode"]
    val appointmentId = remoteMessage.data["appointmentId"]
    // At least one of the two ids is needed to open anything; pushes with neither are logged and
    // dropped.
    if (confirmationCode == null && appointmentId == null) {
      ErrorReporter.log("Got a push that should not be handled, aborting: %s", remoteMessage.data)
      return
    }
    Intent(this, MainActivity::class.java)
        .apply {
          // NEW_TASK is needed because the activity is started from a service rather than from an
          // activity.
          addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          putExtra("message", message)
          putExtra("title", title)
          putExtra("type", type)
          putExtra("appointmentId", remoteMessage.data["appointmentId"])
          putExtra("confirmationCode", remoteMessage.data["confirmationCode"])
          putExtra("isNotification", true)
        }
        .also { startActivity(it) }
  }

  override fun onNewToken(token: String) {
    intercomPushClient.sendTokenToIntercom(application, token)
    // The refreshed token is passed on as an action, so the authorization feature decides how it
    // is stored or sent.
    authorizationFeature.accept(AuthorizationFeature.AuthorizationAction.UpdateFirebaseTokenAction(token))
  }
}
