/*
 * Groups the four animation resources used when a screen enters, exits, and is popped back, in
 * that order. It offers three fixed variants.
 */
package app.collapsing

import androidx.annotation.AnimRes
import com.privovik.SquireMOTW.R

sealed class TransitionAnimations(
    @AnimRes val enter: Int,
    @AnimRes val exit: Int,
    @AnimRes val popEnter: Int,
    @AnimRes val popExit: Int) {
    /**
     * The only variant in which all four animations differ.
     */
    object SlideHorizontal: TransitionAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
    object SlideVertical: TransitionAnimations(R.anim.enter_from_bottom, R.anim.nothing, R.anim.nothing, R.anim.exit_to_bottom)
    object Fade: TransitionAnimations(R.anim.alpha_in, R.anim.nothing, R.anim.nothing, R.anim.alpha_out)
}
