package com.privovik.common.presentation.fragments

/**
 * Navigation of an [EffektFragment] through its Cicerone router ([EffektFragment.router]: the one bound in its
 * scope, unless the screen navigates with another).
 */
class FragmentNavigator(private val fragment: EffektFragment<*, *, *>) {

    /** Leaves the screen: the screen's router goes back one step. */
    fun navigateBack() {
        fragment.router.exit()
    }
}
