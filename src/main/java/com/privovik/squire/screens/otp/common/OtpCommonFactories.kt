/*
 * Builds the code screen's view model and its Deps bundle on every request, taking each
 * constructor argument from the requesting scope. Toothpick finds a factory by the class's binary
 * name plus __Factory, so the backquoted names must stay exact, including the $ of the nested
 * Deps.
 */
package com.privovik.squire.screens.otp.common

import androidx.lifecycle.SavedStateHandle
import com.privovik.alerts.AlertShower
import com.privovik.squire.data.features.customers.CurrentCustomerV3Repository
import com.privovik.squire.data.network.error.ErrorDelegate
import com.privovik.squire.screens.otp.common.data.OtpCommonArgs
import toothpick.Factory
import toothpick.Scope

/*
 * Toothpick's factories of a code screen's view model and deps (in place of the annotation processor): a new one
 * per request, from the screen's scope.
 */

class `OtpCommonViewModel__Factory` : Factory<OtpCommonViewModel> {
    /**
     * The view model takes the saved state first, then Deps, and both come from the same target
     * scope.
     */
    override fun createInstance(scope: Scope): OtpCommonViewModel {
        val target = getTargetScope(scope)
        return OtpCommonViewModel(target.getInstance(SavedStateHandle::class.java), target.getInstance(OtpCommon.Deps::class.java))
    }

    /**
     * Dependencies resolve in the scope that made the request. The false flags below leave the
     * view model unscoped, so each request builds a new one.
     */
    override fun getTargetScope(scope: Scope): Scope = scope
    override fun hasScopeAnnotation(): Boolean = false
    override fun hasSingletonAnnotation(): Boolean = false
    override fun hasReleasableAnnotation(): Boolean = false
    override fun hasProvidesSingletonAnnotation(): Boolean = false
    override fun hasProvidesReleasableAnnotation(): Boolean = false
}

class `OtpCommon$Deps__Factory` : Factory<OtpCommon.Deps> {
    override fun createInstance(scope: Scope): OtpCommon.Deps {
        val target = getTargetScope(scope)
        // The arguments are positional, so their order must follow the Deps constructor.
        return OtpCommon.Deps(
            target.getInstance(OtpCommonArgs::class.java),
            target.getInstance(OtpCommon.CustomerUpdater::class.java),
            target.getInstance(CurrentCustomerV3Repository::class.java),
            target.getInstance(OtpCommon.ParentListener::class.java),
            target.getInstance(AlertShower.AlertEvent::class.java),
            target.getInstance(ErrorDelegate::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope
    override fun hasScopeAnnotation(): Boolean = false
    override fun hasSingletonAnnotation(): Boolean = false
    override fun hasReleasableAnnotation(): Boolean = false
    override fun hasProvidesSingletonAnnotation(): Boolean = false
    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
