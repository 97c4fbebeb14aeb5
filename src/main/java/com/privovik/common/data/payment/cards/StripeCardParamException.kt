package com.privovik.common.data.payment.cards

/** The card that Stripe's form gave lacks a field, or has one of the wrong type. */
class StripeCardParamException(message: String) : Exception(message)
