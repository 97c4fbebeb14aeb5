/*
 * Runs an EffektRuntime whose state is an Int. Its update turns -1 into a forward Navigate on the
 * main router with a result mapper, -2 into an overlay Navigate and -3 into a Pop; any other
 * message is added to the state. Each of the two Cicerone instances gets a Recorder navigator, so
 * the test can read the commands each router issued. All contexts are Unconfined, and the main
 * looper is idled after each step so that posted work runs.
 */
package app.navigation

import androidx.fragment.app.Fragment
import app.state.EffektRuntime
import app.state.Upd
import com.github.terrakok.cicerone.Back
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Router
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class NavigationEffectsTest {

    /**
     * The runtime's dependencies: a Screen's Navigate goes to router and an OverlayDestination's
     * Navigate goes to overlayRouter, as the asserts show.
     */
    class Deps(val router: Router, val overlayRouter: Router)

    private class Recorder : Navigator {
        val commands = mutableListOf<Command>()
        /**
         * Appends each batch in order, so last() is the most recent command.
         */
        override fun applyCommands(commands: Array<out Command>) {
            this.commands += commands
        }
    }

    /** Navigate opens its screen on the deps' router, and the result sent under the screen's key comes back as a message. */
    @Test
    fun navigateOpensTheScreenAndMapsItsResult() {
        val main = Cicerone.create()
        val overlay = Cicerone.create()
        val mainCommands = Recorder().also { main.getNavigatorHolder().setNavigator(it) }
        val overlayCommands = Recorder().also { overlay.getNavigatorHolder().setNavigator(it) }
        val runtime = EffektRuntime<Int, Int, Deps>(
            init = { Upd(0) },
            update = { msg, state ->
                when (msg) {
                    -1 -> Upd(state, setOf(Navigate(Screen(key = "child") { Fragment() }) { result: Int -> result * 10 }))
                    -2 -> Upd(state, setOf(Navigate(OverlayDestination(args = 1, factory = { _: Int -> Fragment() }), false)))
                    -3 -> Upd(state, setOf(Pop { null }))
                    else -> Upd(state + msg)
                }
            },
            deps = Deps(main.router, overlay.router),
            runtimeContext = Dispatchers.Unconfined,
            renderContext = Dispatchers.Unconfined,
            effectContext = Dispatchers.Unconfined,
        )

        runtime.dispatch(-1)
        ShadowLooper.idleMainLooper()
        // Exactly one command reached the main router: a Forward whose screen key is "child".
        assertEquals("child", (mainCommands.commands.single() as Forward).screen.screenKey)

        // The result is mapped by result * 10 and sent back as a message, so the state goes from 0
        // + 70 to 70.
        main.router.sendResult("child", 7)
        ShadowLooper.idleMainLooper()
        assertEquals(70, runtime.currentState)

        runtime.dispatch(-2)
        runtime.dispatch(-3)
        ShadowLooper.idleMainLooper()
        // The -2 navigation is the only command on the overlay router. The -3 Pop lands on the
        // main router as Back, after the earlier Forward.
        assertEquals(1, overlayCommands.commands.size)
        assertEquals(Back::class.java, mainCommands.commands.last().javaClass)
    }
}
