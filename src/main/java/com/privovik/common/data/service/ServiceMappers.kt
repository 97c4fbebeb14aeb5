package com.privovik.common.data.service

import java.time.Duration
import java.util.Currency
import money.Money

/**
 * A service as the API sends it, priced in [currency]: cost in cents, duration in minutes, the
 * first of its categories. Flags the API leaves out count as: not a shop service, enabled, not
 * for the kiosk, no prepayment.
 */
fun ServiceDto.toService(currency: Currency): Service = Service(
    id = id,
    name = name,
    cost = Money(currency, cost),
    duration = Duration.ofMinutes(duration.toLong()),
    description = description,
    order = order ?: 0,
    taxes = taxes.orEmpty().map { Tax(it.id, it.name, it.percentage, it.shouldAddToPrice) },
    category = categories?.firstOrNull()?.let { Category(it.id, it.name) },
    isShopService = isShopService ?: false,
    isEnabled = isEnabled ?: true,
    isKioskMode = isKioskMode ?: false,
    isPrepaidOnly = isPrepaidOnly ?: false
)

/** The prepayment flag under the name the repository gives it. */
val Service.requiresPrepaid: Boolean get() = isPrepaidOnly

/** The kiosk flag under the name the repository gives it. */
val Service.kioskEnabled: Boolean get() = isKioskMode

/** The enabled flag under the name the repository gives it. */
val Service.enabled: Boolean get() = isEnabled

/** A copy of the service with the given flags and order. */
fun Service.copy(
    requiresPrepaid: Boolean = isPrepaidOnly,
    kioskEnabled: Boolean = isKioskMode,
    enabled: Boolean = isEnabled,
    order: Int = this.order
): Service = Service(
    id, name, cost, duration, description, order, taxes, category, isShopService,
    enabled, kioskEnabled, requiresPrepaid
)
