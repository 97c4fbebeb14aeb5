/*
 * Base fragment for the screens in this package. Both constructors pass the new instance to
 * bindNestedFragments, and by default the fragment declares no nested fragments.
 */
package app.collapsing

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.privovik.common.presentation.fragments.EffektFragment
import app.collapsing.bindNestedFragments

abstract class MviFragment<State : Any, Msg: Any, D> : EffektFragment<State, Msg, D>, NestedFragmentsProvider {
    constructor() : super() {
        // The call runs inside the constructor, before any subclass initialisation.
        bindNestedFragments(this)
    }

    constructor(@LayoutRes layoutRes: Int) : super(layoutRes) {
        bindNestedFragments(this)
    }

    override fun getNestedFragments(): Map<Class<out EffektFragment<*, *, *>>, ViewGroup> = mapOf()
}
