package com.privovik.squire.ribs.booking_flow.reserve_and_pay

import android.view.ViewGroup
import booking.reserveandpay.ContactFormContract
import booking.reserveandpay.ReserveAndPayRib
import com.badoo.ribs.core.Interactor
import com.badoo.ribs.core.Node
import com.badoo.ribs.core.builder.BuildParams

/**
 * The reserve-and-pay node: the form's view (made by [requestKeyboardUpdates]), the router and the
 * rib's logic ([rib]).
 */
class ReserveAndPayInteractor(
    buildParams: BuildParams<ReserveAndPayBuilder.Params>,
    requestKeyboardUpdates: (ViewGroup) -> ContactFormContract,
    router: ReserveAndPayRouter,
    rib: ReserveAndPayRib,
) : Node<ContactFormContract>(
    buildParams,
    requestKeyboardUpdates,
    router,
    @Suppress("UNCHECKED_CAST") (rib as Interactor<ContactFormContract>),
)
