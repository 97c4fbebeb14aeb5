package com.privovik.common.presentation.fragments.delegates

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver

/**
 * A helper of [fragment] that lives with each of its views: for every view the fragment creates it is told
 * (through an observer of the view's lifecycle) and [release]d when that view is destroyed. [rootProvider] gives the
 * view group it works in, read only while a view exists.
 */
abstract class FragmentDelegate<T>(
    val fragment: Fragment,
    private val rootProvider: () -> View,
) {

    init {
        fragment.viewLifecycleOwnerLiveData.observe(fragment) { owner ->
            owner?.lifecycle?.addObserver(createObserver())
        }
    }

    /** The observer that ties this delegate to one view's lifecycle. */
    @Suppress("UNCHECKED_CAST")
    protected open fun createObserver(): LifecycleObserver = FragmentDelegateObserver(this as FragmentDelegate<Any>)

    fun viewProvider(): ViewGroup = rootProvider() as ViewGroup

    /** Drops what the delegate holds of the view that is going. */
    open fun release() {}
}

/** A [FragmentDelegate] that adds a view of its own ([createView]) to the fragment's view while that view lives. */
abstract class FragmentUiDelegate<T>(
    fragment: Fragment,
    rootProvider: () -> View,
) : FragmentDelegate<T>(fragment, rootProvider) {

    /** The view this delegate added, while the fragment's view exists. */
    var view: View? = null

    abstract fun createView(parent: ViewGroup): View

    @Suppress("UNCHECKED_CAST")
    override fun createObserver(): LifecycleObserver = FragmentUiDelegateObserver(this as FragmentUiDelegate<Any>)
}
