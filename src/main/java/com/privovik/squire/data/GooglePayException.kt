package com.privovik.squire.data

/** Google Pay could not produce a payment token; [reason] is the user-facing message. */
class GooglePayException(val reason: String) : Exception(reason)
