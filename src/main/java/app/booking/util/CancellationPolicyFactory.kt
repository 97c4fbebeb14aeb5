package app.booking.util

import app.clock.ZonedDateTimeWrapper
import java.time.ZoneId
import java.util.Date

/**
 * The cancellation policy of a booking: the last moment, in the shop's time zone, at which the
 * customer may still cancel, i.e. the start less the barber's advance cancel minutes (none given:
 * up to the start). Null when no start is chosen yet or the barber lets customers not cancel.
 */
object CancellationPolicyFactory {

    fun create(
        startsAt: Date?,
        shopTimeZone: String?,
        canCustomerCancel: Boolean?,
        advanceCancelMinutes: Int?,
    ): ZonedDateTimeWrapper? {
        if (startsAt == null || canCustomerCancel == false) return null
        val zone = shopTimeZone?.takeIf { it.isNotBlank() }
            ?.let { runCatching { ZoneId.of(it) }.getOrNull() }
            ?: ZoneId.systemDefault()
        val start = startsAt.toInstant().atZone(zone)
        return ZonedDateTimeWrapper(start.minusMinutes((advanceCancelMinutes ?: 0).toLong()))
    }
}
