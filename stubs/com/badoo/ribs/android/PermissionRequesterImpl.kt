// Stand-in for Badoo RIBs (com.badoo.ribs.android.PermissionRequesterImpl): PermissionRequester over an Activity; the activity forwards onRequestPermissionsResult.
package com.badoo.ribs.android

import android.app.Activity
import android.content.pm.PackageManager
import com.badoo.ribs.android.PermissionRequester.CheckPermissionsResult
import com.badoo.ribs.android.PermissionRequester.RequestPermissionsEvent
import com.badoo.ribs.core.Identifiable
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

class PermissionRequesterImpl(private val activity: Activity) : PermissionRequester {

    private val registry = RequestCodeRegistry()
    private val results = PublishRelay.create<Pair<String, RequestPermissionsEvent>>()

    override fun checkPermissions(client: Identifiable, permissions: Array<String>): CheckPermissionsResult {
        val granted = permissions.filter { isGranted(it) }
        val rest = permissions.filterNot { isGranted(it) }
        val rationale = rest.filter { activity.shouldShowRequestPermissionRationale(it) }
        return CheckPermissionsResult(granted, rest - rationale.toSet(), rationale)
    }

    override fun requestPermissions(client: Identifiable, requestCode: Int, permissions: Array<String>) {
        activity.requestPermissions(permissions, registry.issue(client, requestCode))
    }

    override fun events(client: Identifiable): Observable<RequestPermissionsEvent> =
        results.filter { it.first == client.id }.map { it.second }

    /** Call from the activity's onRequestPermissionsResult; true when the answer belonged to a client. */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean {
        val (clientId, clientCode) = registry.resolve(requestCode) ?: return false
        val event = if (permissions.isEmpty()) {
            RequestPermissionsEvent.Cancelled(clientCode)
        } else {
            val granted = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) == PackageManager.PERMISSION_GRANTED }
            RequestPermissionsEvent.RequestPermissionsResult(clientCode, granted, permissions.toList() - granted.toSet())
        }
        results.accept(clientId to event)
        return true
    }

    private fun isGranted(permission: String): Boolean =
        activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
}
