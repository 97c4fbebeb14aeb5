package com.privovik.common.presentation.fragments.flow

/**
 * The clean-up of a [SquireNavigator] when its owner is destroyed: nothing is left to release, since the navigator's
 * own lifecycle observer already takes it out of its holder on pause.
 */
object NavigatorDisposer : (SquireNavigator?) -> Unit {
    override fun invoke(navigator: SquireNavigator?) {
    }
}
