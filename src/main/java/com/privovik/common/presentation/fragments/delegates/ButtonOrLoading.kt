package com.privovik.common.presentation.fragments.delegates

import android.view.View
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/** What the top right corner of a sheet shows. */
sealed class TopRightActionState {
    /** Nothing. */
    object Hidden : TopRightActionState()

    /** A progress bar: the sheet's action runs. */
    object ProgressBar : TopRightActionState()

    /** The button: the action is done and the sheet can be left. */
    object CheckMark : TopRightActionState()
}

/**
 * Shows either the [button] or the [loading] view of the fragment's current view in its top right corner, as
 * [setState] says; until then both keep the look their layout gives them.
 */
class ButtonOrLoadingDelegate(
    fragment: Fragment,
    private val loading: () -> View,
    private val button: () -> View,
) : FragmentDelegate<ButtonOrLoadingDelegate>(fragment, { loading().parent as View }) {

    fun setState(state: TopRightActionState) {
        loading().visibility = if (state == TopRightActionState.ProgressBar) View.VISIBLE else View.GONE
        button().visibility = if (state == TopRightActionState.CheckMark) View.VISIBLE else View.GONE
    }
}

/** A [ButtonOrLoadingDelegate] for this fragment's [loading] and [button] views. */
fun Fragment.buttonOrLoading(
    loading: () -> View,
    button: () -> View,
): ReadOnlyProperty<Any?, ButtonOrLoadingDelegate> {
    val delegate = ButtonOrLoadingDelegate(this, loading, button)
    return ReadOnlyProperty { _, _ -> delegate }
}
