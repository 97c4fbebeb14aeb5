/*
 * Builds EditPaymentMethod.Deps for Toothpick from the args, router and parent listener bound in
 * the scope that asks for it. Every annotation flag returns false, so Toothpick treats Deps as
 * unscoped and calls createInstance for each request instead of caching or releasing an instance.
 * Each of the three bindings must be reachable from that scope, or the lookup fails.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method

import com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method.EditPaymentMethod.Deps
import com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method.EditPaymentMethod.ParentListener
import com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method.data.EditPaymentMethodArgs
import com.github.terrakok.cicerone.Router
import toothpick.Factory
import toothpick.Scope

// Toothpick locates this factory by the name "<injected class>__Factory".
class `EditPaymentMethod$Deps__Factory` : Factory<Deps> {

    override fun createInstance(scope: Scope): Deps {
        // The target scope is the requesting scope itself, so all three getInstance calls resolve
        // there.
        return getTargetScope(scope).run {
            Deps(
                args = this.getInstance(EditPaymentMethodArgs::class.java),
                router = this.getInstance(Router::class.java),
                parentListener = this.getInstance(ParentListener::class.java)
            )
        }
    }

    override fun hasScopeAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false
}
