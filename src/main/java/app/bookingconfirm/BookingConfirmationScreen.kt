/*
 * Hosts the booking confirmation flow as a fragment. It reads its arguments through a
 * fragment-argument delegate, adds its own dependency module to the base modules, and lazily
 * fetches the flow view model from a scope-aware factory.
 */
package app.bookingconfirm

import androidx.lifecycle.ViewModelProvider
import com.github.terrakok.cicerone.Router
import app.ui.flow.ScopedViewModelFactory
import com.privovik.common.utils.FragmentArgumentProperty
import com.privovik.squire.screens.booking_flow_v3.confirm.BookingConfirmationFlow
import com.privovik.squire.screens.booking_flow_v3.confirm.BookingConfirmationFlowViewModel
import com.privovik.squire.screens.booking_flow_v3.confirm.main.data.BookingConfirmationArgs
import toothpick.config.Module
import kotlin.reflect.KProperty
import ui.flow.BaseFlowFragment

class BookingConfirmationScreen: BaseFlowFragment<BookingConfirmationFlow.State, BookingConfirmationFlow.Msg, BookingConfirmationFlow.Deps>() {
    @JvmField val argsDelegate = FragmentArgumentProperty<BookingConfirmationArgs>()
    /**
     * Read through argsDelegate; internal so code in this package, such as the module given this
     * screen, can reach it.
     */
    internal val args by argsDelegate

    /**
     * Resolved on the first viewModel() call without locking, so it assumes single-thread access;
     * ViewModelProvider keeps one instance per fragment anyway.
     */
    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, ScopedViewModelFactory(scope, this)).get(BookingConfirmationFlowViewModel::class.java)
    }

    /**
     * The screen's module goes after the base modules, so those remain installed.
     */
    override fun createModules(): Array<Module> = super.createModules() +
        BookingConfirmationModule(this)
    override fun viewModel(): BookingConfirmationFlowViewModel = viewModelLazy.value
    /**
     * Null means this screen supplies no default router.
     */
    override fun defaultRouter(): Router? = null

    companion object {
        /** The args' property, under which the module and the screen factory read and set them. */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(BookingConfirmationScreen::args)
    }
}
