package com.privovik.squire.screens.booking_flow_v3.confirm.card_entry

import app.payment.stripe.toStripeCardInfo as stripeCardInfoOf
import com.privovik.common.data.payment.cards.StripeCardInfo
import com.stripe.android.model.CardParams

/** The card details of these entered card params, as the parent screens show them. */
fun CardParams.toStripeCardInfo(): StripeCardInfo = stripeCardInfoOf(this)
