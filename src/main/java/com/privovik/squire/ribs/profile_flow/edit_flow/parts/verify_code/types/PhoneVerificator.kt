package com.privovik.squire.ribs.profile_flow.edit_flow.parts.verify_code.types

import app.emailverify.EmailVerifierView
import com.privovik.entities.Customer
import com.privovik.squire.data.repositories.CustomerNotFoundException
import com.privovik.squire.data.repositories.CustomerRepository
import io.reactivex.Single

/**
 * Phone verification backed by the customer repository, as CustomerEmailVerifier is for e-mail:
 * [changeEmail] sends a code to the given phone number, [verifyEmail] checks the code that came by SMS.
 * [prompt] is the step's title.
 */
class PhoneVerificator(
    private val customerRepository: CustomerRepository,
    private val prompt: String,
) : EmailVerifierView {

    private var phone: String = ""

    override fun changeEmail(email: String): Single<Customer> {
        phone = email
        val id = customerRepository.getCurrentCustomer()?.id ?: return Single.error(CustomerNotFoundException())
        return customerRepository.customerApi.changePhone(id, mapOf("phone" to email))
    }

    override fun setEmail(email: String) {
        phone = email
    }

    override fun verifyEmail(code: String, receivedOn: String): Single<Customer> =
        customerRepository.customerApi.verifyPhoneCode(mapOf("phoneVerificationToken" to code))
            .doOnSuccess { customerRepository.saveCustomer(it) }

    override fun getTitle(): String = prompt

    override fun getDescription(): String = "We have sent a 6-digit verification code to your phone $phone".trimEnd()
}
