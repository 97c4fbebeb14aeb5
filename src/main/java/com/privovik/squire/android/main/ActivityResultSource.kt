package com.privovik.squire.android.main

import com.badoo.ribs.android.ActivityStarter.ActivityResultEvent
import io.reactivex.ObservableSource
import kotlinx.coroutines.flow.SharedFlow

/** Where the activity's results can be listened to, as a flow or as a stream. */
interface ActivityResultSource {
    fun getActivityResultsFlow(): SharedFlow<ActivityResultEvent>

    fun getStateFlow(): ObservableSource<ActivityResultEvent>
}
