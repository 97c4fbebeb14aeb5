package app.valrinix

import com.privovik.squireui.inputs.VerificationCodeTextfield

interface VerificationCodeContract : d8.a_2,
    nu.m_2<VerificationCodeContract.ViewEvent>, ru.e_2<VerificationCodeContract.ViewModel> {

    sealed class ViewEvent {
        object Dismissed : ViewEvent()
        object Cancelled : ViewEvent()
        /**
         * Initial is a class rather than an object, so each instance is distinct and is compared
         * by identity.
         */
        class Initial : ViewEvent()
        data class DidEnterCode(
            val code: String
        ) : ViewEvent()
    }

    /**
     * The defaults describe the starting state: keyboard hidden, empty code and an Idle field.
     */
    data class ViewModel(
        val keyboardIsShown: Boolean = false,
        val code: String = "",
        val codeState: VerificationCodeTextfield.State2 = VerificationCodeTextfield.State2.Idle,
    )

    interface Builder : d8.b_2 {}
}
