package com.privovik.entities

import app.phone.PhoneFormat
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber

/**
 * The number as the contact forms show and compare it (E.164, `+15551234567`); it parses back to the
 * same number, so an unedited phone compares equal to its formatted original.
 */
val PhoneNumber.formatted: String
    get() = PhoneFormat.format(this)
