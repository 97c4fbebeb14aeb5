/*
 * Builds, but does not start, an intent that views a profile by name. The intent targets the
 * Instagram app, and that target is dropped when no installed activity matches, so any handler of
 * the https link can open it.
 */
package com.privovik.common.external

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import javax.inject.Inject

class InstagramNavigator @Inject constructor(
    private val activity: Activity,
) {

    fun createProfileIntent(userProfile: String): Intent {
        val mUri = Uri.parse("https://instagram.com/_u/${userProfile}")
        val viewProfileIntent = Intent(Intent.ACTION_VIEW, mUri).setPackage(
            "com.instagram.android")

        // Fall back to any handler when the Instagram app is not installed
        if (activity.packageManager.queryIntentActivities(viewProfileIntent,
                PackageManager.MATCH_DEFAULT_ONLY).isEmpty()
        ) {
            viewProfileIntent.setPackage(null)
        }

        // Setting NEW_TASK this way replaces any flags set on the intent earlier.
        viewProfileIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        return viewProfileIntent
    }
}
