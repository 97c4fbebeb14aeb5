// Stand-in for Badoo RIBs (com.badoo.ribs.android.ActivityStarter): starts activities for a client and hands back their results.
package com.badoo.ribs.android

import android.content.Context
import android.content.Intent
import com.badoo.ribs.core.Identifiable
import io.reactivex.Observable

interface ActivityStarter {

    fun startActivity(createIntent: Context.() -> Intent)

    fun startActivityForResult(client: Identifiable, requestCode: Int, createIntent: Context.() -> Intent)

    /** The results of [client]'s requests. */
    fun events(client: Identifiable): Observable<ActivityResultEvent>

    data class ActivityResultEvent(
        val requestCode: Int,
        val resultCode: Int,
        val data: Intent?,
    )
}
