package app.promocode

import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.mvu.AddPromoCodeViewModel

/**
 * Suspends until deps.input completes or the calling scope is cancelled.
 */
internal suspend fun AddPromoCodeViewModel.bindInputToWish() =
    deps.input.collect(PromoCodeInputCollector(this))
