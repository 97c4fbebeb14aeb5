/*
 * Describes the review prompt as a Cicerone fragment screen whose fragment is built by the
 * injected creator from the given factory.
 */
package app.reviewprompt

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator
import com.github.terrakok.cicerone.androidx.FragmentScreen

/** The "love it / needs work" prompt, shown over the current screen. */
class ReviewPromptScreen(
    private val fragmentCreator: Creator<FragmentFactory, Fragment>
) : FragmentScreen {
    override val screenKey: String = "ReviewPrompt"
    /**
     * False keeps the current fragment in the container, so the prompt is added on top of it.
     */
    override val clearContainer: Boolean = false

    override fun createFragment(factory: FragmentFactory): Fragment = fragmentCreator.create(factory)
}
