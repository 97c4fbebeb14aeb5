package app.screens.bookingchoosetime

import com.privovik.squire.screens.booking_flow_v3.choose_time.data.BookingChooseTimeFlowArgs
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection
import javax.inject.Provider
import toothpick.config.Module

/**
 * What the choose-time flow screen puts into its scope: the flow's arguments, read once when the
 * module is built, and its view model as the parent of the time-selection step.
 */
class BookingChooseTimeModule(fragment: BookingChooseTimeFragment) : Module() {
    init {
        bind(BookingChooseTimeFlowArgs::class.java).toInstance(fragment.chooseTimeArgs)
        bind(BookingChooseTimeSelection.ParentListener::class.java)
            .toProviderInstance(Provider<BookingChooseTimeSelection.ParentListener> { fragment.provideViewModel() })
    }
}
