/*
 * Defines the Instagram info screen's store contract: a scoped store consumes phone-update events
 * and emits Activate actions, and the options supply a default view factory.
 */
package booking.barberinstagram.contract

import com.badoo.ribs.core.Rib
import io.reactivex.functions.Consumer
import app.setup.ScopeProvider
import io.reactivex.ObservableSource
import com.privovik.entities.Phone

interface InstagramInfoContract : Rib {
    interface InstagramInfoStore : ScopeProvider {
        fun events(): Consumer<InstagramInfoEvent>
        /**
         * Emits actions rather than a separate state type.
         */
        fun state(): ObservableSource<InstagramInfoAction>
    }
    sealed class InstagramInfoAction {
        data class Activate(val activate: Boolean) : InstagramInfoAction()
    }


    sealed class InstagramInfoEvent {
        data class PhoneUpdated(val phone: Phone) : InstagramInfoEvent()
    }

    class InstagramInfoOptions(
        val viewFactory: EditPhoneView.ViewEvent = EditPhoneViewImpl.EditPhoneViewFactory()
    )
}
