/*
 * Defines an MVU slice that holds no state of its own: State is empty, Msg has no subtypes, and
 * update returns the state it was given with no effects. Deps collects the feature, the parent
 * listener and the stream of parent inputs used by the view model.
 */
package com.privovik.squire.ribs.appointment_details_flow.add_promo_code.mvu

import app.rib.screens.PromoValidationInput
import app.state.Upd
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.feature.AddPromoCodeFeature
import javax.inject.Inject
import app.state.newState
import io.reactivex.ObservableSource as Source

object MvuAddPromoCode {

    // region Mvu
    class State
    /**
     * ribInputs is told apart from other injected sources by its RibAddPromoCode qualifier.
     */
    class Deps @Inject constructor(
        val ribFeature: AddPromoCodeFeature,

        val parentListener: ParentListener,

        @RibAddPromoCode
        val ribInputs: Source<PromoValidationInput>,
    )

    sealed class Msg

    val store: Upd<State, Msg, Deps> = newState(State(), emptySet())

    // No message changes the state and no effects are produced
    fun update(msg: Msg, state: State): Upd<State, Msg, Deps> = newState(state, emptySet())
    // endregion

    interface ParentListener {
        // Called once for each feature news item the view model maps.
        fun onEffect(effect: AddPromoCodeEffect)
    }
}
