@file:JvmName("FragmentLifecycleVars")

package money

import androidx.fragment.app.Fragment
import com.privovik.common.LifecycleVar
import kotlin.properties.ReadWriteProperty

/**
 * A property of the fragment that lives as long as its view: [initializer] gives its value when it is first read
 * while the view lives (or, unless [isLazy], as soon as the view is created), and it is cleared to null, handing the
 * old value to [onClear], when the view is destroyed. The Kotlin form of [LifecycleVarDelegatesKt]'s fragment delegates.
 */
fun <T : Any> Fragment.fragmentLifecycleVar(
    isLazy: Boolean = true,
    onClear: (T) -> Unit = {},
    initializer: () -> T? = { null },
): ReadWriteProperty<Any, T?> {
    @Suppress("UNCHECKED_CAST")
    return LifecycleVar(viewLifecycleOwnerLiveData, isLazy, initializer, onClear as (T?) -> Unit)
}
