/*
 * Injectable Provider that builds the email-change CustomerUpdater for the code flow, passing its
 * repository and email arguments to the handler.
 */
package com.privovik.squire.screens.otp.email

import com.privovik.squire.data.features.customers.CustomersRepository
import com.privovik.squire.screens.otp.common.OtpCommon
import com.privovik.squire.screens.otp.email.data.OtpEmailArgs
import javax.inject.Inject
import javax.inject.Provider

internal class CustomerUpdaterProvider @Inject constructor(
    val customersRepository: CustomersRepository,
    val otpEmailArgs: OtpEmailArgs,
) : Provider<OtpCommon.CustomerUpdater> {
    override fun get(): OtpCommon.CustomerUpdater {
        // Each call returns a new handler that reads both fields through this provider, which is
        // why the fields are not private.
        return ChangeRequestHandler(this)
    }
}
