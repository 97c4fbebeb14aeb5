package app.feature.handlers

import java.util.Currency

/** App-wide constants. */
object Const {
    /**
     * Used where a shop or an appointment carries no currency code. The app serves US shops (phone
     * numbers are parsed with "US" as the default region), so this is the US dollar.
     */
    @JvmField
    val defaultCurrency: Currency = Currency.getInstance("USD")
}
