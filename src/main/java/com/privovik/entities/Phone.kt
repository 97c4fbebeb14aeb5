package com.privovik.entities

import java.io.Serializable

/** A phone number split into its country calling code ("+1") and its national number. */
data class Phone(
    val code: String,
    val number: String,
) : Serializable {
    /** The number as one string, e.g. "+15551234567". */
    val fullNumber: String
        get() = code + number
}
