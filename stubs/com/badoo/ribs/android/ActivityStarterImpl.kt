// Stand-in for Badoo RIBs (com.badoo.ribs.android.ActivityStarterImpl): ActivityStarter over an Activity; the activity forwards onActivityResult.
package com.badoo.ribs.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.badoo.ribs.android.ActivityStarter.ActivityResultEvent
import com.badoo.ribs.core.Identifiable
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

class ActivityStarterImpl(private val activity: Activity) : ActivityStarter {

    private val registry = RequestCodeRegistry()
    private val results = PublishRelay.create<Pair<String, ActivityResultEvent>>()

    override fun startActivity(createIntent: Context.() -> Intent) {
        activity.startActivity(activity.createIntent())
    }

    override fun startActivityForResult(client: Identifiable, requestCode: Int, createIntent: Context.() -> Intent) {
        activity.startActivityForResult(activity.createIntent(), registry.issue(client, requestCode))
    }

    override fun events(client: Identifiable): Observable<ActivityResultEvent> =
        results.filter { it.first == client.id }.map { it.second }

    /** Call from the activity's onActivityResult; true when the result belonged to a client. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val (clientId, clientCode) = registry.resolve(requestCode) ?: return false
        results.accept(clientId to ActivityResultEvent(clientCode, resultCode, data))
        return true
    }
}
