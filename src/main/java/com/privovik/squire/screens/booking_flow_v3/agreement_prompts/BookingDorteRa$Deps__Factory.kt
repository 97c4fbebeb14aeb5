package com.privovik.squire.screens.booking_flow_v3.agreement_prompts

import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.dortera.DorteRaFragment
import app.dortera.DorteRaNotifyParentEffect
import app.state.Update
import app.state.hasEffect
import app.state.hasEffects
import com.privovik.squire.screens.booking_flow_v3.agreement_prompts.data.BookingDorteRaArgs
import com.privovik.squire.screens.booking_flow_v3.booking.data.AgreementPrompt
import com.privovik.squire.screens.booking_flow_v3.booking.data.AgreementPromptState
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick's factory for the agreements sheet's Deps (found by name: BookingDorteRa$Deps__Factory). Builds a new Deps on every call
 * from the scope it is given; nothing is cached, scoped or released.
 */
class `BookingDorteRa$Deps__Factory` : Factory<BookingDorteRa.Deps> {

    override fun createInstance(scope: Scope): BookingDorteRa.Deps {
        // Instances are fetched in the order of the Deps constructor parameters.
        val targetScope = getTargetScope(scope)
        return BookingDorteRa.Deps(
            targetScope.getInstance(BookingDorteRaArgs::class.java),
            targetScope.getInstance(BookingDorteRa.ParentListener::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false
}
