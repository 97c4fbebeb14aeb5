/*
 * Turns the activity result of a Google sign-in request, sent with request code 99, into the
 * signed-in account. The intent extras are rebuilt into a GoogleSignInResult, wrapped in an
 * already completed Task and unwrapped, so a failed status surfaces to the caller as an
 * ApiException.
 */
package com.privovik.squire.data

import android.app.Activity
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.ApiExceptionUtil
import com.google.android.gms.tasks.Tasks
import com.badoo.ribs.android.ActivityStarter.ActivityResultEvent as ActivityResult
import javax.inject.Inject

class GoogleSignInService @Inject constructor(@JvmField val activity: Activity) {

  @JvmField val requestCode = 99

  /** Returns the sign in result if the request can be handled by this service, null otherwise */
  @Throws(ApiException::class)
  fun parseSignInResult(result: ActivityResult): GoogleSignInAccount? {

    // Results for other request codes return null, leaving them to other handlers.
    if (result.requestCode != requestCode) {
      return null
    } else {
      val data = result.data
      val signInResult =
          if (data == null) {
            GoogleSignInResult(null, Status.RESULT_INTERNAL_ERROR)
          } else {
            val statusExtra = data.getParcelableExtra<Status>("googleSignInStatus")
            val accountExtra =
                data.getParcelableExtra<GoogleSignInAccount>("googleSignInAccount")
            // With no account, the status extra is used, falling back to an internal error; with
            // an account, the status is treated as success whatever the extra says.
            if (accountExtra == null) {
              GoogleSignInResult(null, statusExtra ?: Status.RESULT_INTERNAL_ERROR)
            } else {
              GoogleSignInResult(accountExtra, Status.RESULT_SUCCESS)
            }
          }
      val account = signInResult.signInAccount
      return if (signInResult.status.isSuccess && account != null) {
            // getResult returns the account, or rethrows the ApiException built from the failed
            // status.
            Tasks.forResult(account)
          } else {
            Tasks.forException<GoogleSignInAccount>(
                ApiExceptionUtil.fromStatus(signInResult.status))
          }
          .getResult(ApiException::class.java)
    }
  }

}
