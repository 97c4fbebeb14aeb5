/*
 * Builds a PhoneChangeUpdater, which the phone screen's module binds as the common updater. It
 * takes the customers repository and the phone args from the requesting scope.
 */
package com.privovik.squire.screens.otp.phone

import com.privovik.squire.data.features.customers.CustomersRepository
import com.privovik.squire.screens.otp.phone.data.OtpPhoneArgs
import toothpick.Factory
import toothpick.Scope

/** Toothpick's factory of [PhoneChangeUpdater] (in place of the annotation processor): a new one per request. */
class `PhoneChangeUpdater__Factory` : Factory<PhoneChangeUpdater> {

    override fun createInstance(scope: Scope): PhoneChangeUpdater {
        val target = getTargetScope(scope)
        // The args carry the new number that both sendCode and verifyCode send.
        return PhoneChangeUpdater(
            target.getInstance(CustomersRepository::class.java),
            target.getInstance(OtpPhoneArgs::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * With no scope or singleton flag set, each request gets a fresh updater.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
