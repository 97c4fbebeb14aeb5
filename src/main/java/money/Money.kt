/*
 * Holds an amount in cents with its currency and formats it through a caller-supplied
 * DecimalFormat. The display symbol is chosen once at construction. createCurrencyFormat builds a
 * default-locale currency format meant to be passed to formatWith.
 */
package money

import java.io.Serializable
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

data class Money(val currency: Currency, val cents: Long) : Serializable {
    fun formatWith(format: DecimalFormat): String {
        // formatWith changes the passed format's symbols and minimum fraction digits, so a shared
        // format keeps this currency's settings afterwards.
        val symbols = DecimalFormatSymbols()
        symbols.currency = currency
        symbols.currencySymbol = currencySymbol
        format.decimalFormatSymbols = symbols
        // Converts cents to units for display, e.g. 1999 cents formats as 19.99 and 1950 as 19.50.
        format.minimumFractionDigits = if (cents % 100 == 0L) 0 else 2
        // Negative amounts follow the same rule: -150 % 100 is -50, so -1.50 shows two decimals.
        return format.format(cents / 100.0)
    }

    val currencySymbol: String

    init {
        // "$" when the US symbol contains it, "£" for GBP, otherwise the default-locale symbol
        var symbol: String
        symbol = "$"
        if (currency.getSymbol(Locale.US).contains(symbol)) {
            symbol = "$"
        } else if (currency.currencyCode == "GBP") {
            symbol = "£"
        } else {
            symbol = currency.symbol
        }
        currencySymbol = symbol
    }

    companion object {
        fun createCurrencyFormat(): DecimalFormat {
            val currencyFormat = NumberFormat.getCurrencyInstance() as DecimalFormat
            currencyFormat.isGroupingUsed = true
            // formatWith resets the minimum per amount, to 0 for whole amounts or 2 otherwise. The
            // maximum of 2 matches cent precision.
            currencyFormat.minimumFractionDigits = 0
            currencyFormat.maximumFractionDigits = 2
            return currencyFormat
        }
    }
}
