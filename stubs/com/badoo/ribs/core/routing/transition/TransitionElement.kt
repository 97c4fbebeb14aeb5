// Stand-in for Badoo RIBs (com.badoo.ribs.core.routing.transition.TransitionElement): a configuration's view entering or leaving.
package com.badoo.ribs.core.routing.transition

import android.view.View

class TransitionElement<C>(
    val configuration: C,
    val direction: TransitionDirection,
    val view: View?,
)
