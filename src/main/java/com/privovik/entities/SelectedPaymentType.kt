/*
 * Closed set of payment choices (saved PaymentCard, Stripe Card, or Google Pay) that allows
 * exhaustive when expressions.
 */
package com.privovik.entities

import com.stripe.android.model.Card

sealed class SelectedPaymentType {
    data class SelectedCard(val card: PaymentCard) : SelectedPaymentType()
    data class StripeCard(val card: Card) : SelectedPaymentType()
    object GooglePay: SelectedPaymentType()
}
