package app.phone

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber

/**
 * Phone numbers between their text form and libphonenumber's: [parse] reads a number as written
 * (a number without a country code is taken as a US one), [format] writes it in E.164
 * (`+15551234567`), so a formatted number parses back to the same number.
 */
object PhoneFormat {
    private const val DEFAULT_REGION = "US"

    @JvmStatic
    fun parse(phone: String): PhoneNumber = PhoneNumberUtil.getInstance().parse(phone, DEFAULT_REGION)

    @JvmStatic
    fun format(phone: PhoneNumber): String =
        PhoneNumberUtil.getInstance().format(phone, PhoneNumberUtil.PhoneNumberFormat.E164)
}
