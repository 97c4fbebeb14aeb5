package com.privovik.squire.screens.otp.email

import com.privovik.squire.data.features.customers.CustomersRepository
import com.privovik.squire.screens.otp.common.OtpCommon
import com.privovik.squire.screens.otp.common.data.OtpCommonArgs
import com.privovik.squire.screens.otp.data.ChangeToConfirm
import com.privovik.squire.screens.otp.email.data.OtpEmailArgs
import toothpick.Factory
import toothpick.Scope
import toothpick.config.Module

/**
 * The e-mail code screen's bindings: its arguments, the change it confirms (the new e-mail, whose first code is
 * sent as the screen opens) and how that change is made (CustomerUpdaterProvider's handler).
 */
class OtpEmailModule(args: OtpEmailArgs) : Module() {
    init {
        bind(OtpEmailArgs::class.java).toInstance(args)
        bind(OtpCommonArgs::class.java).toInstance(OtpCommonArgs(args.requestedForText, ChangeToConfirm.Email(args.email), true))
        bind(OtpCommon.CustomerUpdater::class.java).toProvider(CustomerUpdaterProvider::class.java)
    }
}

/** Toothpick's factory of [CustomerUpdaterProvider] (in place of the annotation processor). */
internal class `CustomerUpdaterProvider__Factory` : Factory<CustomerUpdaterProvider> {
    override fun createInstance(scope: Scope): CustomerUpdaterProvider = CustomerUpdaterProvider(
        scope.getInstance(CustomersRepository::class.java),
        scope.getInstance(OtpEmailArgs::class.java),
    )

    override fun getTargetScope(scope: Scope): Scope = scope
    override fun hasScopeAnnotation(): Boolean = false
    override fun hasSingletonAnnotation(): Boolean = false
    override fun hasReleasableAnnotation(): Boolean = false
    override fun hasProvidesSingletonAnnotation(): Boolean = false
    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
