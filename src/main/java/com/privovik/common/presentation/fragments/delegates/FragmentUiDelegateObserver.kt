/*
 * Lifecycle observer that ties a FragmentUiDelegate's view to its owner's lifecycle. On ON_CREATE
 * it builds the view with createView in the container from viewProvider, keeps it in holder.view
 * and adds it to that container. On ON_DESTROY it releases the holder, detaches the view and
 * clears the reference.
 */
package com.privovik.common.presentation.fragments.delegates

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.privovik.common.presentation.fragments.delegates.FragmentUiDelegate as LoadingHolder

import com.privovik.common.utils.ViewUtils

class FragmentUiDelegateObserver(private val holder: LoadingHolder<Any>) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                holder.viewProvider().let { viewGroup ->
                    holder.view = holder.createView(viewGroup)
                    viewGroup.addView(holder.view)
                }
            }
            Lifecycle.Event.ON_DESTROY -> {
                holder.release()
                holder.view?.let { ViewUtils.detach(it) }
                holder.view = null
            }
            else -> {
            }
        }
    }
}
