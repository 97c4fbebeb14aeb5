package app.booking.lorviDor

import androidx.lifecycle.ViewModelProvider
import app.ui.flow.ScopedViewModelFactory
import com.privovik.common.utils.FragmentArgumentProperty
import com.privovik.squire.screens.booking_flow_v3.choose_barber.BookingLorviDorFlow
import com.privovik.squire.screens.booking_flow_v3.choose_barber.BookingLorviDorFlowViewModel
import com.privovik.squire.screens.booking_flow_v3.choose_barber.data.BookingLorviDorFlowArgs
import kotlin.reflect.KProperty
import toothpick.config.Module
import ui.flow.BaseFlowFragment

/**
 * The choose-barber step of the booking flow: a flow fragment whose view model opens the barber
 * selection for the shop in its args and hands on what the selection and unlock screens report.
 * The args are set through [argsDelegate] right after the no-argument constructor.
 */
class BookingLorviDorFlowScreen : BaseFlowFragment<BookingLorviDorFlow.State, BookingLorviDorFlow.Msg, BookingLorviDorFlow.Deps>() {

    @JvmField
    val argsDelegate = FragmentArgumentProperty<BookingLorviDorFlowArgs>()

    val args: BookingLorviDorFlowArgs
        get() = argsDelegate.getValue(this, propertyRefs[0]) as BookingLorviDorFlowArgs

    /** Built from this fragment's scope, so it gets the module below; kept across configuration changes. */
    val viewModel: BookingLorviDorFlowViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, ScopedViewModelFactory(scope, this))[BookingLorviDorFlowViewModel::class.java]
    }

    override fun modules(): Array<Module> = super.modules() + LorviDorModule(this)

    override fun storeViewModel(): BookingLorviDorFlowViewModel = viewModel

    companion object {
        /** The args property, under which the args are stored in the fragment's arguments. */
        @JvmField
        val propertyRefs: Array<KProperty<*>> = arrayOf(BookingLorviDorFlowScreen::args)

        @JvmField
        val delegatedProperties: Array<KProperty<*>> = propertyRefs
    }
}
