package util

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber

/**
 * Helpers that the data layer's mappers share: a phone number as the backend sends it (E.164, or a
 * national number of the default region) parsed into libphonenumber's PhoneNumber.
 */
object ViewFinder {

    private const val DEFAULT_REGION = "US"

    /** The parsed number, or null where the text is not a phone number. */
    @JvmStatic
    fun toPhoneNumber(text: String): PhoneNumber? =
        try {
            PhoneNumberUtil.getInstance().parse(text, DEFAULT_REGION)
        } catch (e: NumberParseException) {
            null
        }
}
