package app.screens.bookingchoosetime

import androidx.lifecycle.ViewModelProvider
import app.ui.flow.ScopedViewModelFactory
import com.privovik.common.utils.FragmentArgumentProperty
import com.privovik.squire.screens.booking_flow_v3.choose_time.BookingChooseTimeFlow
import com.privovik.squire.screens.booking_flow_v3.choose_time.BookingChooseTimeFlowViewModel
import com.privovik.squire.screens.booking_flow_v3.choose_time.data.BookingChooseTimeFlowArgs
import toothpick.config.Module
import kotlin.reflect.KProperty
import ui.flow.BaseFlowFragment

class BookingChooseTimeFragment : BaseFlowFragment<
        BookingChooseTimeFlow.State,
        BookingChooseTimeFlow.Msg,
        BookingChooseTimeFlow.Deps
        >() {

    // NONE skips locking, so this must be read from one thread only. The model lives in this
    // fragment's ViewModelStore.
    // Named apart so that Java's getViewModel() stays EffektFragment's public one.
    @get:JvmName("chooseTimeViewModel")
    private val viewModel: BookingChooseTimeFlowViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, ScopedViewModelFactory(scope, this))[BookingChooseTimeFlowViewModel::class.java]
    }

    // Adds this screen's module to the parent's modules rather than replacing them.
    override fun createModules() : Array<Module> = super.createModules() + BookingChooseTimeModule(this)

    override fun provideViewModel(): BookingChooseTimeFlowViewModel = viewModel

    companion object {
        /** The args' property, under which the screen factory sets them. */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(BookingChooseTimeFragment::chooseTimeArgs)
    }

    /** The args' delegate, as the screen factory (Java) sets them. */
    @JvmField
    val argsDelegate = FragmentArgumentProperty<BookingChooseTimeFlowArgs>()

    internal var chooseTimeArgs: BookingChooseTimeFlowArgs by argsDelegate
}
