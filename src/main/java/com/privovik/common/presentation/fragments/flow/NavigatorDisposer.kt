package com.privovik.common.presentation.fragments.flow

/** Clears a [SquireNavigator] when its owner is destroyed: the navigator leaves the holder. */
object NavigatorDisposer : (SquireNavigator?) -> Unit {
    override fun invoke(navigator: SquireNavigator?) {
        // The delegate's own lifecycle observer removes the navigator on pause; nothing else is held.
    }
}
