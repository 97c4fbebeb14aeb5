package booking.barberinstagram.contract

import app.mvi.BaseContract
import app.rx.Relay
import app.setup.ScopeProvider
import app.stream.Observable2
import com.privovik.entities.Phone

/**
 * Events flow into the store through its relay; actions come out through its state stream.
 */
interface InstagramInfoContract : BaseContract {
    interface InstagramInfoStore : ScopeProvider {
        fun events(): Relay<InstagramInfoEvent>
        fun state(): Observable2<InstagramInfoAction>
    }
    sealed class InstagramInfoAction {
        data class Activate(val activate: Boolean) : InstagramInfoAction()
    }


    sealed class InstagramInfoEvent {
        data class PhoneUpdated(val phone: Phone) : InstagramInfoEvent()
    }

    /**
     * Defaults to the EditPhoneViewFactory view factory.
     */
    class InstagramInfoOptions(
        val viewFactory: EditPhoneView.ViewEvent = EditPhoneViewImpl.EditPhoneViewFactory()
    )
}
