package com.privovik.squire.screens.otp.phone

import app.error.text.ApiResult
import com.privovik.squire.data.features.customers.CustomersRepository
import com.privovik.squire.screens.otp.common.OtpCommon
import com.privovik.squire.screens.otp.common.data.OtpCommonArgs
import com.privovik.squire.screens.otp.data.ChangeToConfirm
import com.privovik.squire.screens.otp.phone.data.OtpPhoneArgs
import javax.inject.Inject
import otp.phone.OtpPhoneFragment
import toothpick.config.Module

/**
 * The phone code screen's bindings: its arguments, the change it confirms (the new phone, whose first code is
 * sent as the screen opens) and how that change is made ([PhoneChangeUpdater]).
 */
class OtpPhoneModule(fragment: OtpPhoneFragment) : Module() {
    init {
        val args = fragment.otpPhoneArgs
        bind(OtpPhoneArgs::class.java).toInstance(args)
        bind(OtpCommonArgs::class.java).toInstance(OtpCommonArgs(args.titleText, ChangeToConfirm.Phone(args.phone), true))
        bind(OtpCommon.CustomerUpdater::class.java).to(PhoneChangeUpdater::class.java)
    }
}

/**
 * Changes the signed-in customer's phone with a code: [sendCode] asks the customers API to text a code to the new
 * number, [verifyCode] sends it back, which makes the change.
 */
class PhoneChangeUpdater @Inject constructor(
    private val customersRepository: CustomersRepository,
    private val args: OtpPhoneArgs,
) : OtpCommon.CustomerUpdater {

    /** [customerId]: the signed-in customer, whose phone changes. */
    override suspend fun sendCode(customerId: String): ApiResult<Unit> =
        when (val result = customersRepository.requestPhoneChangeWithVerification(customerId, args.phone)) {
            is ApiResult.Success -> ApiResult.Success(Unit)
            is ApiResult.Failure -> result
        }

    override suspend fun verifyCode(code: String): ApiResult<Unit> =
        when (val result = customersRepository.verifyPhoneChange(args.phone, code)) {
            is ApiResult.Success -> ApiResult.Success(Unit)
            is ApiResult.Failure -> result
        }
}
