/*
 * Builds a named route from a value and a factory that creates the fragment from that value.
 */
package app.callbacks

import androidx.fragment.app.Fragment
import app.callbacks.FragmentScreenBase as Route

class FragmentRoute<T>(val value: T, name: String? = null, creator: (value: T)-> Fragment): Route(name, CallbackPair(creator, value))
