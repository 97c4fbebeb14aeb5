/*
 * Turns Android runtime permission state plus a stored "asked before" flag into PermissionStatus
 * values. request only records that flag in SharedPreferences under the permission's key.
 * getStatus combines that flag with the activity's grant check and rationale hint, so whether
 * request ran before getStatus changes the result.
 */
package com.privovik.features.permissions

import android.app.Activity
import android.content.SharedPreferences
import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.permissions2.PermissionGateway
import app.permissions2.PermissionInfo
import app.permissions2.PermissionStatus
import javax.inject.Inject

class AndroidPermissionsManager @Inject constructor(
        private val activity: Activity,
        private val sharedPreferences: SharedPreferences
) : PermissionGateway {

    override fun request(permission: PermissionInfo) {
        // apply writes to disk in the background, but a getBoolean right after it already sees
        // true.
        sharedPreferences.edit().putBoolean(permission.key, true).apply()
    }

    override fun getStatus(permission: PermissionInfo): PermissionStatus {
        val key = permission.key
        val permissionState = ContextCompat.checkSelfPermission(activity, key)
        val hasAskedBefore = sharedPreferences.getBoolean(key, false)
        val shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, key)

        // A grant wins first. Otherwise, asked before without a rationale hint gives DENIED, and
        // so does never asked with a rationale hint.
        return when {
            permissionState == PERMISSION_GRANTED -> PermissionStatus.GRANTED
            !hasAskedBefore && !shouldShowRequestPermissionRationale -> {
                PermissionStatus.CAN_BE_ASKED
            }
            hasAskedBefore && shouldShowRequestPermissionRationale -> {
                PermissionStatus.CAN_BE_ASKED_WITH_RATIONALE
            }
            else -> PermissionStatus.DENIED
        }
    }
}
