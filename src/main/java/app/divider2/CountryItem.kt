package app.divider2

import androidx.annotation.DrawableRes

/**
 * A country of the phone-code picker: its flag, its calling code without "+", its name and its
 * ISO 3166 code.
 */
data class CountryItem(
    @DrawableRes val flagRes: Int,
    val phoneCode: String,
    val country: String,
    val countryCode: String
) {
    val flagResId: Int get() = flagRes
    val countryName: String get() = country
    val countryIsoCode: String get() = countryCode
}
