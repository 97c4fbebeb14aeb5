package app.navigation

import androidx.fragment.app.Fragment

/** A screen shown over the flow on the deps' overlay router: [factory] makes its fragment from [args]. */
class OverlayDestination<Args>(
    val args: Args,
    factory: (Args) -> Fragment,
    key: String? = null,
) : Screen(key ?: factory.javaClass.name, { factory(args) }) {

    override val overlay: Boolean
        get() = true
}
