/*
 * Lifecycle observer bound to a FragmentDelegate, imported here as ChooseCardSmallView. On
 * ON_CREATE it calls the holder's viewProvider, and on ON_DESTROY it calls release. Every other
 * event is ignored.
 */
package com.privovik.common.presentation.fragments.delegates

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.privovik.common.presentation.fragments.delegates.FragmentDelegate as ChooseCardSmallView

class FragmentDelegateObserver(private val holder: ChooseCardSmallView<Any>) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                holder.viewProvider().let { viewGroup ->
                }
            }
            Lifecycle.Event.ON_DESTROY -> {
                holder.release()
            }
            else -> {
            }
        }
    }
}
