package app.ui.input

import com.google.i18n.phonenumbers.AsYouTypeFormatter
import com.google.i18n.phonenumbers.PhoneNumberUtil

/**
 * Formats a phone number of [region] digit by digit as it is typed (libphonenumber's as-you-type formatter):
 * each [inputDigit] returns the whole number entered so far, formatted; [clear] starts a new number.
 */
class PhoneFormatter(region: String) {

    private val formatter: AsYouTypeFormatter = PhoneNumberUtil.getInstance().getAsYouTypeFormatter(region)

    fun clear() = formatter.clear()

    fun inputDigit(digit: Char): String = formatter.inputDigit(digit)
}
