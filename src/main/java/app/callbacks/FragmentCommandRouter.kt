/*
 * Runs Cicerone navigation commands inside a fragment's child fragment manager. Each command batch
 * is posted to the main looper and applied only if the manager's state is not yet saved. Back from
 * the root screen goes to a parent FlowHost's router, and finishes the activity when there is
 * none. The next EffektFragment can supply custom transition animations.
 */
package app.callbacks

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.privovik.common.presentation.fragments.EffektFragment
import com.privovik.SquireMOTW.R
import com.github.terrakok.cicerone.Back as BackCommand
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.androidx.AppNavigator as BaseNavigator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ui.flow.FlowHost

open class FragmentCommandRouter(val fragment: EffektFragment<*, *, *>, containerId: Int = R.id.container, val ignoreMissingFragment: Boolean = true) :
    BaseNavigator(fragment.requireActivity(), containerId, fragment.childFragmentManager) {
    val handler = Handler(Looper.getMainLooper())

    override fun applyCommands(commands: Array<out Command>) {
        // The saved-state check runs when the posted block executes, not when it is posted, so
        // commands arriving after the state is saved are never applied.
        handler.post {
            if (!fragmentManager.isStateSaved) {
                super.applyCommands(commands)
            }
        }
    }

    override fun activityBack() {
        (fragment.parentFragment as? FlowHost)?.let { it.router()!!.executeCommands(arrayOf(BackCommand())) }
            ?: activity.finish()
    }

    override fun setupFragmentTransaction(
        screen: FragmentScreen,
        fragmentTransaction: FragmentTransaction,
        currentFragment: Fragment?,
        nextFragment: Fragment
    ) {
        // With ignoreMissingFragment set, the first screen (no current fragment) gets no custom
        // animations.
        if (ignoreMissingFragment && currentFragment == null) return
        (nextFragment as? EffektFragment<*, *, *>)?.let {
            val bundle = it.transitionAnimations
            if (bundle != null) {
                fragmentTransaction.setCustomAnimations(bundle.enter, bundle.exit, bundle.popEnter, bundle.popExit)
            }
        }
    }
}
