package com.privovik.squire.ribs.booking_flow.reserve_and_pay

import app.di.BooleanFlowProvider
import booking.reserveandpay.ReserveAndPayViewFactory

/** The limited form (ReserveAndPayLimitedView): name, phone, email and the pay button. */
class LimitedFormDeps : ReserveAndPayFormDeps.Builder {
    override fun invoke(keyboardUpdates: Any?): Any? =
        ReserveAndPayViewFactory(keyboardUpdates as BooleanFlowProvider)
}
