package app.util

import java.util.Locale

/** The locale that prices are formatted in: the device's current default. */
object LocaleProvider {
    val locale: Locale get() = Locale.getDefault()
}
