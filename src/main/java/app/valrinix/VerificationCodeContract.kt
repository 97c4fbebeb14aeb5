/*
 * Defines the verification-code view: it emits dismiss, cancel, initial and code-entered events,
 * and renders a ViewModel of keyboard visibility, the code and the text field state.
 */
package app.valrinix

import com.badoo.ribs.core.view.RibView
import com.badoo.ribs.core.view.ViewFactoryBuilder
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer

import com.privovik.squireui.inputs.VerificationCodeTextfield

interface VerificationCodeContract : RibView,
    ObservableSource<VerificationCodeContract.ViewEvent>, Consumer<VerificationCodeContract.ViewModel> {

    sealed class ViewEvent {
        object Dismissed : ViewEvent()
        object Cancelled : ViewEvent()
        /**
         * Initial is a class rather than an object, so each instance is distinct and compares by
         * identity.
         */
        class Initial : ViewEvent()
        data class DidEnterCode(
            val code: String
        ) : ViewEvent()
    }

    /**
     * By default the keyboard is hidden, the code is empty and the field is Idle.
     */
    data class ViewModel(
        @JvmField val keyboardIsShown: Boolean = false,
        val code: String = "",
        @JvmField val codeState: VerificationCodeTextfield.State = VerificationCodeTextfield.State.Idle,
    )

    interface ViewFactory : ViewFactoryBuilder<Any?, VerificationCodeContract> {}
}
