package app.verifyphone

import app.emailverify.EmailVerifierView
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer

/** What the sign-up flow tells its phone verification step. */
sealed class VerifyPhoneEvents {
    /** The phone number that the sign-up entered: the code goes there. */
    data class PhoneNumberEntered(val phone: String) : VerifyPhoneEvents()

    /** The code was sent: the step shows its code input. */
    object Show : VerifyPhoneEvents()

    /** The step closes. */
    object Dismiss : VerifyPhoneEvents()

    /** Sending the code failed. */
    data class Failure(val error: Throwable) : VerifyPhoneEvents()
}

/** What the phone verification step tells the sign-up flow. */
sealed class VerifyPhoneOutput {
    /** The code the user entered was accepted: the phone is verified. */
    object VerifyPhone : VerifyPhoneOutput()

    /** The user asked for a new code. */
    object RequestCode : VerifyPhoneOutput()

    /** The user closed the step. */
    object Close : VerifyPhoneOutput()
}

/** What the phone verification step takes from its parent. */
interface VerifyPhoneDependencies {
    /** Checks the code the user entered (and sends a new one). */
    fun createVerificator(): EmailVerifierView

    val output: Consumer<VerifyPhoneOutput>

    val input: ObservableSource<VerifyPhoneEvents>
}
