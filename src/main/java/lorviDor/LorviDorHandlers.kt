package lorviDor

import app.bookingcode.CardsEvent
import com.privovik.squire.ribs.booking_flow.choose_barber.LorviDorRouter
import com.privovik.squire.ribs.booking_flow.choose_barber.feature.LorviDorFeature
import io.reactivex.functions.Consumer

/** The view's events that leave the screen: close goes back, confirm hands the selection to the parent, a URL opens. */
class ViewEventHandler(
    private val interactor: LorviDorInteractor,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Consumer<LorviDorViewStates.Event> {

    override fun accept(event: LorviDorViewStates.Event) {
        when (event) {
            is LorviDorViewStates.Event.ButtonClicked -> interactor.output.accept(LorviDorContract.Output.Back)
            // A barber's Instagram opens in its app, else in any viewer.
            is LorviDorViewStates.Event.OpenUrl ->
                interactor.scope.getInstance(android.app.Activity::class.java).startActivity(interactor.instagramNavigator.createProfileIntent(event.url))
            is LorviDorViewStates.Selected.Confirm ->
                interactor.feature.state.selection?.let { interactor.output.accept(LorviDorContract.Output.ChosenBarber(it)) }
            else -> Unit
        }
    }
}

/** A barber that needs a passcode opens the booking-code screen for it. */
class ChildEventHandler(
    private val interactor: LorviDorInteractor,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Consumer<LorviDorFeature.Event> {

    override fun accept(event: LorviDorFeature.Event) {
        if (event is LorviDorFeature.Event.BarberSelected) {
            interactor.router.push(LorviDorRouter.Configuration.Content.BookingCode(event.barber))
        }
    }
}

/** The booking-code screen closed: it goes away, and the barber it unlocked is selected. */
class BookingCodeOutputHandler(
    private val interactor: LorviDorInteractor,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Consumer<CardsEvent.Output> {

    override fun accept(output: CardsEvent.Output) {
        when (output) {
            is CardsEvent.Output.Closed -> {
                interactor.router.popBackStack()
                output.barber?.let { interactor.feature.accept(LorviDorFeature.Wish.SelectBarber(it)) }
            }
            is CardsEvent.Output.Back -> interactor.router.popBackStack()
        }
    }
}
