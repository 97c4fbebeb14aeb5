/*
 * Turns a backend card into the app's PaymentCard. It maps the brand one case at a time and copies
 * the default flag, the last four digits and the expiry.
 */
package com.privovik.squire.data.features.customers

import com.privovik.common.data.payment.cards.PaymentCard
import com.privovik.common.data.payment.cards.PaymentCardResponse
import com.privovik.common.data.payment.cards.PaymentCardResponse.Details.ResponseCardBrand

/** The saved card as the app shows it; MASTER counts as MASTER_CARD. */
fun PaymentCardResponse.toPaymentCard(): PaymentCard = PaymentCard(
    id = id,
    brand = when (details.brand) {
        // The when has no else branch, so a new ResponseCardBrand value stops compilation until it
        // is mapped here.
        ResponseCardBrand.VISA -> PaymentCard.CardBrand.VISA
        // The two spellings of the response are merged into a single app brand.
        ResponseCardBrand.MASTER_CARD, ResponseCardBrand.MASTER -> PaymentCard.CardBrand.MASTER_CARD
        ResponseCardBrand.AMEX -> PaymentCard.CardBrand.AMEX
        // AMEX and AMERICAN_EXPRESS map to separate app brands.
        ResponseCardBrand.AMERICAN_EXPRESS -> PaymentCard.CardBrand.AMERICAN_EXPRESS
        ResponseCardBrand.DISCOVER -> PaymentCard.CardBrand.DISCOVER
        ResponseCardBrand.UNION_PAY -> PaymentCard.CardBrand.UNION_PAY
        ResponseCardBrand.JCB -> PaymentCard.CardBrand.JCB
        ResponseCardBrand.DINERS_CLUB -> PaymentCard.CardBrand.DINERS_CLUB
        ResponseCardBrand.UNKNOWN -> PaymentCard.CardBrand.UNKNOWN
    },
    isDefault = isDefault,
    last4 = details.last4,
    expirationMonth = details.expirationMonth,
    expirationYear = details.expirationYear,
)
