// Stand-in for MVICore Android (com.badoo.mvicore.android.lifecycle.AndroidBinderLifecycle): a binder lifecycle driven by an androidx Lifecycle's events.
package com.badoo.mvicore.android.lifecycle

import androidx.lifecycle.LifecycleEventObserver
import com.badoo.mvicore.binder.lifecycle.Lifecycle
import io.reactivex.Observer
import io.reactivex.subjects.BehaviorSubject

abstract class AndroidBinderLifecycle(
    androidLifecycle: androidx.lifecycle.Lifecycle,
    private val beginOn: androidx.lifecycle.Lifecycle.Event,
    private val endOn: androidx.lifecycle.Lifecycle.Event,
) : Lifecycle {

    private val events = BehaviorSubject.create<Lifecycle.Event>()

    init {
        androidLifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                beginOn -> events.onNext(Lifecycle.Event.BEGIN)
                endOn -> events.onNext(Lifecycle.Event.END)
                else -> Unit
            }
        })
    }

    override fun subscribe(observer: Observer<in Lifecycle.Event>) {
        events.subscribe(observer)
    }
}

class CreateDestroyBinderLifecycle(androidLifecycle: androidx.lifecycle.Lifecycle) : AndroidBinderLifecycle(
    androidLifecycle, androidx.lifecycle.Lifecycle.Event.ON_CREATE, androidx.lifecycle.Lifecycle.Event.ON_DESTROY,
)

class StartStopBinderLifecycle(androidLifecycle: androidx.lifecycle.Lifecycle) : AndroidBinderLifecycle(
    androidLifecycle, androidx.lifecycle.Lifecycle.Event.ON_START, androidx.lifecycle.Lifecycle.Event.ON_STOP,
)

class ResumePauseBinderLifecycle(androidLifecycle: androidx.lifecycle.Lifecycle) : AndroidBinderLifecycle(
    androidLifecycle, androidx.lifecycle.Lifecycle.Event.ON_RESUME, androidx.lifecycle.Lifecycle.Event.ON_PAUSE,
)
