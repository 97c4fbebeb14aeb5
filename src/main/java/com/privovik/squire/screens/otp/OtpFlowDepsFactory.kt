/*
 * Builds OtpFlow.Deps for Toothpick injection: createInstance looks up the flow arguments, the
 * Router and the CompletionListener in the target scope and passes them to the Deps constructor.
 * Every annotation flag returns false, so no scope or singleton rule applies to the instance this
 * factory builds.
 */
package com.privovik.squire.screens.otp

import com.privovik.squire.screens.otp.data.OtpFlowArgs
import com.github.terrakok.cicerone.Router
import toothpick.Factory
import toothpick.Scope

internal class `OtpFlow$Deps__Factory`: Factory<OtpFlow.Deps> {

    override fun createInstance(scope: Scope): OtpFlow.Deps {
        val targetScope = getTargetScope(scope)
        val args = targetScope.getInstance(OtpFlowArgs::class.java)
        val router = targetScope.getInstance(Router::class.java)
        val parentListener = targetScope.getInstance(OtpFlow.CompletionListener::class.java)
        
        return OtpFlow.Deps(args, router, parentListener)
    }

    /**
     * The scope passed in is used as is, so the three bindings must be reachable from it.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false
}
