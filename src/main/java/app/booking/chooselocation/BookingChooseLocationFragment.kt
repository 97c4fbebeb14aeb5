/*
 * Hosts the choose-location booking flow as a fragment. It reads its flow arguments from the
 * fragment's arguments and adds ChooseLocationModule to the inherited dependency modules. It hands
 * the base class a view model that is built from the fragment's scope.
 */
package app.booking.chooselocation

import androidx.lifecycle.ViewModelProvider
import app.ui.flow.ScopedViewModelFactory
import com.privovik.common.utils.FragmentArgumentProperty
import com.privovik.squire.screens.booking_flow_v3.choose_location.data.BookingChooseLocationFlowArgs
import com.privovik.squire.screens.booking_flow_v3.choose_location.flow.BookingChooseLocationFlow
import com.privovik.squire.screens.booking_flow_v3.choose_location.flow.BookingChooseLocationFlowViewModel
import kotlin.reflect.KProperty
import toothpick.config.Module
import ui.flow.BaseFlowFragment

class BookingChooseLocationFragment : BaseFlowFragment<BookingChooseLocationFlow.State, BookingChooseLocationFlow.Output, BookingChooseLocationFlow.Deps>() {

    /**
     * The same holder backs the private args property and the public argsDelegate, so both read
     * one stored value.
     */
    private val argsHolder = FragmentArgumentProperty<BookingChooseLocationFlowArgs>()
    private val args by argsHolder

    /** The args' delegate and property, under which ChooseLocationModule reads the args. */
    @JvmField
    val argsDelegate = argsHolder

    /**
     * Appends to the base modules rather than replacing them, so inherited bindings stay available
     * next to ChooseLocationModule.
     */
    override fun modules(): Array<Module> {
        return super.modules() + ChooseLocationModule(this)
    }

    companion object {
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(BookingChooseLocationFragment::args)
    }

    override fun viewModel(): BookingChooseLocationFlowViewModel {
        return viewModel
    }

    /**
     * Built on the first call to viewModel(). NONE uses no locking, so that first call must come
     * from a single thread. ViewModelProvider returns the same instance for this fragment while
     * its view-model store lives.
     */
    private val viewModel: BookingChooseLocationFlowViewModel by lazy(LazyThreadSafetyMode.NONE) {

        ViewModelProvider(
                this,
                ScopedViewModelFactory(scope, this)
        ).get(BookingChooseLocationFlowViewModel::class.java)

    }
}
