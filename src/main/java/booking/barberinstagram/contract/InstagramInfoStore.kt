package booking.barberinstagram.contract

import com.privovik.entities.Phone
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer

/**
 * The edit-phone step's store as the profile's phone flow speaks to it: the flow sends Save when its button is
 * pressed on the first step and takes each phone the step reports. [Dependency] hands these on to the step's
 * contract ([InstagramInfoContract.InstagramInfoStore]), which EditPhoneBuilder is built with.
 */
interface InstagramInfoStore {

    interface Dependency : InstagramInfoContract.InstagramInfoStore {
        /** What the flow asks of the step. */
        val state: ObservableSource<InstagramInfoAction>

        /** Where the step's phone goes. */
        val events: Consumer<InstagramInfoEvent>

        /** Save activates the step: it submits the phone typed. */
        override fun state(): ObservableSource<InstagramInfoContract.InstagramInfoAction> =
            Observable.wrap(state).map<InstagramInfoContract.InstagramInfoAction> {
                InstagramInfoContract.InstagramInfoAction.Activate(true)
            }

        override fun events(): Consumer<InstagramInfoContract.InstagramInfoEvent> = Consumer { event ->
            if (event is InstagramInfoContract.InstagramInfoEvent.PhoneUpdated) events.accept(InstagramInfoEvent(event.phone))
        }
    }

    sealed class InstagramInfoAction {
        object Save : InstagramInfoAction()
    }

    /** A phone the step submitted or loaded. */
    data class InstagramInfoEvent(val phone: Phone)
}
