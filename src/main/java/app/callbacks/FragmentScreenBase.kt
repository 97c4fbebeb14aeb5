package app.callbacks

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * A Cicerone fragment screen made from its key and the creator that builds its fragment; with no
 * key given, the screen is keyed by its class name.
 */
open class FragmentScreenBase(
    private val name: String?,
    private val creator: Creator<*, *>
) : FragmentScreen {

    override val screenKey: String
        get() = name ?: javaClass.name

    @Suppress("UNCHECKED_CAST")
    override fun createFragment(factory: FragmentFactory): Fragment =
        (creator as Creator<FragmentFactory, Fragment>).create(factory)
}
