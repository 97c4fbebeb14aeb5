package lorviDor

import com.badoo.ribs.core.view.RibView
import com.privovik.entities.Barber
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer

/** The choose-barber screen's view: it renders [ViewState] and sends [Event]s. */
interface LorviDorViewStates : RibView, ObservableSource<LorviDorViewStates.Event> {

    /** Takes what the view is told besides its state. */
    fun outputs(): Consumer<Output>

    sealed class Event {
        /** The close button. */
        object ButtonClicked : Event()
        object AnyBarberSelected : Event()
        data class BarberSelected(@JvmField val barberId: String) : Event()

        /** The details card was swiped away ([barber] is null then). */
        data class Dismissed(@JvmField val barber: Barber?) : Event()
        object CloseAbout : Event()
        data class OpenUrl(@JvmField val url: String) : Event()
        data class ShowProfile(@JvmField val profile: Any?) : Event()
    }

    sealed class Selected : Event() {
        /** The confirm button. */
        object Confirm : Selected()
    }

    /** The about buttons of a barber. */
    enum class ButtonAction { PROFILE, URL }

    abstract class Output

    open class ViewState(
        @JvmField val loading: Boolean,
        @JvmField val barbers: List<BarberItem>,
        @JvmField val selectedBarber: BarberItem.BarberItemContent?,
        /** Confirm is enabled only when this is true. */
        @JvmField val alreadyShownTip: Boolean,
    )

    /** The state as [com.privovik.squire.ribs.booking_flow.choose_barber.mapper.StateToViewModel] builds it. */
    class LorviDorViewState(
        isLoading: Boolean,
        barbers: List<BarberItem>,
        selectedBarber: BarberItem.BarberItemContent?,
        confirmButtonEnabled: Boolean,
    ) : ViewState(isLoading, barbers, selectedBarber, confirmButtonEnabled)

    /** Gives the view factory; its argument is ignored. */
    interface Factory : (Any?) -> Any?
}
