/*
 * Suspends while collecting the Rx rib inputs as a Flow through a PromoCodeInputCollector.
 */
package app.promocode

import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.mvu.AddPromoCodeViewModel
import kotlinx.coroutines.rx2.asFlow

internal suspend fun AddPromoCodeViewModel.bindInputToWish() =
    deps.ribInputs.asFlow().collect(PromoCodeInputCollector(this))
