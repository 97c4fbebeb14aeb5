package com.privovik.squire.ribs.appointment_details_flow.add_promo_code.mvu

import addpromocode.AddPromoCodeEffect
import androidx.lifecycle.viewModelScope
import app.promocode.BindInputToWishCoroutine
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.feature.AddPromoCodeFeature
import javax.inject.Inject
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel

/**
 * View model for the promo code screen. Its own State never changes, so the work is done by the
 * feature and the parent listener.
 */
class AddPromoCodeViewModel @Inject constructor(
    val deps: MvuAddPromoCode.Deps
) : BaseViewModel<MvuAddPromoCode.State, MvuAddPromoCode.Msg, MvuAddPromoCode.Deps, AddPromoCodeFeature.Wish, AddPromoCodeFeature.Wish, AddPromoCodeFeature.State, AddPromoCodeFeature.Effect, AddPromoCodeFeature.Output>(
    MvuAddPromoCode.store,
    MvuAddPromoCode::update,
    deps,
) {
    override fun getFeature(): AddPromoCodeFeature = deps.ribFeature

    /**
     * The when is exhaustive over Output, so a new Output type will not compile until it is mapped
     * to a parent effect.
     */
    init {
        // Registering output and mapping it to effect that will be passed to parent
        observeOutput { output ->
            val parrentOutput = when (output) {
                is AddPromoCodeFeature.Output.Close -> AddPromoCodeEffect.Close
                is AddPromoCodeFeature.Output.Error -> AddPromoCodeEffect.Error(output.value)
                is AddPromoCodeFeature.Output.Applied -> AddPromoCodeEffect.Applied(output.first, output.second)
            }
            // Every feature output is forwarded to the parent, and none is handled here.
            deps.parentListener.onEffect(parrentOutput)
        }
        // Process inputs from parent
        viewModelScope.launch { app.promocode.BindInputToWishCoroutine() }
    }

}
