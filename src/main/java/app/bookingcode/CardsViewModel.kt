package app.bookingcode

import app.ui.VisibilityCallback
import com.badoo.ribs.core.view.RibView
import com.privovik.squire.ribs.booking_flow.booking_code.feature.BookingCodeFeature
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer

/** The view of the passcode screen: the barber, the code field and the unlock button. */
interface CardsViewModel :
    RibView,
    ObservableSource<BookingCodeFeature.Event>,
    Consumer<CardsViewModel.ViewModel>,
    VisibilityCallback {

    /** Where the view reports what it does besides feature events; nothing is reported yet. */
    fun getActions(): Consumer<Output>

    /** What the screen shows: the barber's name, initials and photo, the check's status. */
    class ViewModel(
        @JvmField val name: String,
        @JvmField val initials: String?,
        @JvmField val imageUrl: String,
        @JvmField val status: BookingCodeFeature.State.Status,
        @JvmField val enabled: Boolean,
    )

    sealed class Output

    /** Gives the view factory; its dependencies argument is ignored. */
    interface Factory : (Any?) -> Any?
}
