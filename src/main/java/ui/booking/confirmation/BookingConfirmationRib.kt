package ui.booking.confirmation

import android.view.ViewGroup
import com.badoo.ribs.core.Interactor
import com.badoo.ribs.core.Node
import com.badoo.ribs.core.Router
import com.badoo.ribs.core.builder.BuildParams
import com.badoo.ribs.core.view.RibView

/** The node of the booking confirmation step; the booking flow checks for it as its current child. */
open class BookingConfirmationRib<V : RibView>(
    buildParams: BuildParams<*>,
    viewFactory: ((ViewGroup) -> V)?,
    router: Router<*>?,
    interactor: Interactor<V>,
) : Node<V>(buildParams, viewFactory, router, interactor)
