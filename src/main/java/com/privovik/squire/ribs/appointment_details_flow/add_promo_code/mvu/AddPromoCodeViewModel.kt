/*
 * Wraps the promo-code feature in a view model with no MVU state of its own and passes the
 * feature's news on to the parent as effects. Init subscribes to the feature output, then binds
 * parent inputs to wishes inside viewModelScope, which is cancelled when the view model is
 * cleared.
 */
package com.privovik.squire.ribs.appointment_details_flow.add_promo_code.mvu

import androidx.lifecycle.viewModelScope
import app.promocode.bindInputToWish
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.feature.AddPromoCodeFeature
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.privovik.common.presentation.mvu.BaseViewModel

class AddPromoCodeViewModel @Inject constructor(
    val deps: MvuAddPromoCode.Deps
) : BaseViewModel<MvuAddPromoCode.State, MvuAddPromoCode.Msg, MvuAddPromoCode.Deps, AddPromoCodeFeature.Wish, AddPromoCodeFeature.Wish, AddPromoCodeFeature.State, AddPromoCodeFeature.Effect, AddPromoCodeFeature.News>(
    MvuAddPromoCode.store,
    MvuAddPromoCode::update,
    deps,
) {
    /**
     * The feature instance comes from the injected deps rather than being created here.
     */
    override fun getFeature(): AddPromoCodeFeature = deps.ribFeature

    /**
     * The when is used as a value without an else, so every News subtype must map to one parent
     * effect or this will not compile.
     */
    init {
        // Registering output and mapping it to effect that will be passed to parent
        observeOutput { output ->
            val parrentOutput = when (output) {
                is AddPromoCodeFeature.News.Dismissed -> AddPromoCodeEffect.Close
                is AddPromoCodeFeature.News.Shown -> AddPromoCodeEffect.Error(output.value)
                is AddPromoCodeFeature.News.Validated -> AddPromoCodeEffect.Applied(output.code, output.result)
            }
            // Dismissed becomes Close, Shown passes its value on as Error, and Validated passes
            // code and result on as Applied.
            deps.parentListener.onEffect(parrentOutput)
        }
        // Process inputs from parent
        viewModelScope.launch { bindInputToWish() }
    }

}
