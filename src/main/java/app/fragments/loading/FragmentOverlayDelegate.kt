package app.fragments.loading

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.android.material.button.MaterialButton
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * An overlay view that lives with a fragment's view: each time the fragment's view is created, the
 * overlay is made by [onCreateView] inside the view that [rootProvider] gives and added to it; when
 * the fragment's view is destroyed, [onDestroyView] lets go of it. Used as a property delegate
 * (`val overlay by SomeOverlayDelegate(...)`), it gives itself.
 */
abstract class FragmentOverlayDelegate<T : FragmentOverlayDelegate<T>>(
    protected val fragment: Fragment,
    private val rootProvider: () -> View,
) : ReadOnlyProperty<Any?, T> {

    init {
        fragment.viewLifecycleOwnerLiveData.observe(fragment) { owner ->
            if (owner != null) {
                val parent = rootProvider() as ViewGroup
                parent.addView(onCreateView(parent))
                owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        onDestroyView()
                    }
                })
            }
        }
    }

    abstract fun onCreateView(parent: ViewGroup): View

    abstract fun onDestroyView()

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = this as T
}

/** Sets the button's icon (null removes it). */
internal fun MaterialButton.setIconDrawable(drawable: Drawable?) {
    icon = drawable
}
