package app.appointments.effects

import com.github.terrakok.cicerone.Router
import money.Money
import java.text.DecimalFormat

/** The amount in cents. */
val Money.amount: Long
    get() = cents

/** The currency format the screens show amounts in. */
val Money.Companion.uiFormatter: DecimalFormat
    get() = Money.createCurrencyFormat()

/** Leaves the flow's current screen. */
fun Router.finish() = exit()
