package com.privovik.squire.ribs.booking_flow.add_new_card

import booking.reserveandpay.GiftCardCoversTotalState

/** The add-card screen's boolean parameter is the same injected boolean holder. */
typealias BooleanParam = GiftCardCoversTotalState
