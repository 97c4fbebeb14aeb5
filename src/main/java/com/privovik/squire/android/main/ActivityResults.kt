package com.privovik.squire.android.main

import android.content.Intent
import io.reactivex.ObservableSource
import kotlinx.coroutines.flow.SharedFlow

/** What an activity result brings back, as MainActivity hands it on. */
object ActivityResults {
    data class ActivityResult(val requestCode: Int, val resultCode: Int, val data: Intent?)

    data class ActivityResultEvent(val requestCode: Int, val resultCode: Int, val data: Intent?)
}

/** Where the activity's results can be listened to, as a flow or as a stream. */
interface ActivityResultSource {
    fun getActivityResultsFlow(): SharedFlow<ActivityResults.ActivityResultEvent>

    fun getStateFlow(): ObservableSource<ActivityResults.ActivityResultEvent>
}
