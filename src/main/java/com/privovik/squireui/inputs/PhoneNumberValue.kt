package com.privovik.squireui.inputs

import com.google.i18n.phonenumbers.Phonenumber

/** The value of a [SquirePhoneInput]: a parsed phone number (country code, national number and the raw input). */
typealias PhoneNumberValue = Phonenumber.PhoneNumber
