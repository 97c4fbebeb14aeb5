package com.privovik.squire.ribs.profile_flow.edit_flow.parts.verify_code.types

import app.emailverify.EmailVerifierView
import app.error.text.ApiResult
import com.privovik.entities.Customer
import com.privovik.squire.android.app.SquireApp
import com.privovik.squire.data.features.customers.CustomersRepository
import com.privovik.squire.data.network.apis.SignInApi
import com.privovik.squire.data.repositories.CustomerNotFoundException
import com.privovik.squire.data.repositories.CustomerRepository
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxCompletable

/**
 * Phone verification, as CustomerEmailVerifier is for e-mail: [changeEmail] asks the customers API to send a code
 * to the given phone number, [verifyEmail] sends the code that came by SMS, which makes the change. After either
 * the customer is read again, so the app's copy shows the new number. [prompt] is the step's title.
 * In sign-up, [newAccount] gives the account just made, whose phone got a sign-in code (SignInApi): the code
 * entered signs that account in by phone, which verifies the phone.
 */
class PhoneVerificator(
    private val customerRepository: CustomerRepository,
    private val prompt: String,
    private val newAccount: (() -> Customer?)? = null,
) : EmailVerifierView {

    private var phone: String = ""

    /** The v3 customers repository of the app's scope, which holds the phone change calls. */
    private val customers: CustomersRepository
        get() = SquireApp.scope.getInstance(CustomersRepository::class.java)

    override fun changeEmail(email: String): Single<Customer> {
        phone = email
        val id = customerRepository.getCurrentCustomer()?.id ?: return Single.error(CustomerNotFoundException())
        return rxCompletable { customers.requestPhoneChangeWithVerification(id, email).orThrow() }
            .andThen(customerRepository.refreshCustomer())
    }

    override fun setEmail(email: String) {
        phone = email
    }

    override fun verifyEmail(code: String, receivedOn: String): Single<Customer> {
        val signUp = newAccount ?: return rxCompletable { customers.verifyPhoneChange(receivedOn.ifEmpty { phone }, code).orThrow() }
            .andThen(customerRepository.refreshCustomer())
        val id = signUp()?.id ?: return Single.error(CustomerNotFoundException())
        return SquireApp.scope.getInstance(SignInApi::class.java)
            .signInWithPhoneCode(SignInApi.SignInWithPhoneCodeRequest(id, code)).map { it.customer }
    }

    override fun getTitle(): String = prompt

    override fun getDescription(): String = "We have sent a 6-digit verification code to your phone $phone".trimEnd()

    private fun ApiResult<*>.orThrow() {
        if (this is ApiResult.Failure) throw error
    }
}
