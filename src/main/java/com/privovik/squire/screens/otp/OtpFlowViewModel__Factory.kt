/*
 * Makes the OTP flow's view model by resolving its saved-state handle and the flow's Deps from the
 * given scope and passing them to the constructor. The class is internal, so only this module can
 * name it.
 */
package com.privovik.squire.screens.otp

import androidx.lifecycle.SavedStateHandle
import toothpick.Factory
import toothpick.Scope

/** Toothpick's factory of [OtpFlowViewModel] (in place of the annotation processor): a new one per request. */
internal class `OtpFlowViewModel__Factory` : Factory<OtpFlowViewModel> {

    override fun createInstance(scope: Scope): OtpFlowViewModel {
        val target = getTargetScope(scope)
        return OtpFlowViewModel(target.getInstance(SavedStateHandle::class.java), target.getInstance(OtpFlow.Deps::class.java))
    }

    /**
     * Since every check below returns false, the scope holds on to no instance.
     */
    override fun getTargetScope(scope: Scope): Scope = scope
    override fun hasScopeAnnotation(): Boolean = false
    override fun hasSingletonAnnotation(): Boolean = false
    override fun hasReleasableAnnotation(): Boolean = false
    override fun hasProvidesSingletonAnnotation(): Boolean = false
    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
