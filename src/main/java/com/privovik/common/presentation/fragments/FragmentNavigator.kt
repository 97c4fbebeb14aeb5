package com.privovik.common.presentation.fragments

import com.github.terrakok.cicerone.Router

/**
 * Navigation of an [EffektFragment] through the Cicerone router bound in its scope.
 */
class FragmentNavigator(private val fragment: EffektFragment<*, *, *>) {

    /** Leaves the screen: the router goes back one step. */
    fun navigateBack() {
        fragment.scope.getInstance(Router::class.java).exit()
    }
}
