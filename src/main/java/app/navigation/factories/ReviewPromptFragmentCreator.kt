/*
 * Makes a new review prompt fragment on each call, as the fragment creator that RequestEffect and
 * PassThroughEffect take.
 */
package app.navigation.factories

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.reviewprompt.ReviewPromptFragment
import com.github.terrakok.cicerone.androidx.Creator

/** Creates the review prompt's fragment. */
object ReviewPromptFragmentCreator : Creator<FragmentFactory, Fragment> {
    override fun create(argument: FragmentFactory): Fragment = ReviewPromptFragment()
}
