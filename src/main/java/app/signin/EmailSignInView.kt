/*
 * Defines the view side of the email sign-in screen as both an ObservableSource of ViewEvent and a
 * Consumer of ViewModel. Callers subscribe to user events and push a complete render state through
 * accept on each update. ViewFactory builds the view from a Void? argument, so no input is passed
 * when it is created.
 */
package app.signin

import com.badoo.ribs.core.view.ViewFactoryBuilder
import com.badoo.ribs.core.view.RibView
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import com.privovik.resources.Text
import com.privovik.squireui.inputs.VerificationCodeTextfield

interface EmailSignInView : RibView, ObservableSource<EmailSignInView.ViewEvent>, Consumer<EmailSignInView.ViewModel> {

    /**
     * verificationCodeDest and emailError have no defaults, so every ViewModel must supply them;
     * the implementation animates between pages only when showCode and alreadyShowingCode differ.
     */
    data class ViewModel(val skipFirstPage: Boolean = false,
                    val requestingCode: Boolean = false,
                    val showCode: Boolean = false,
                    val alreadyShowingCode: Boolean = false,
                    val verificationCodeDest: Text,
                    val emailError: Boolean,
                    val codeState: VerificationCodeTextfield.State = VerificationCodeTextfield.State.Idle)

    interface ViewFactory : ViewFactoryBuilder<Void?, EmailSignInView>

    /**
     * Objects here are singletons without payload, while the data classes carry the email or code
     * text entered by the user.
     */
    sealed class ViewEvent  {
        object ResendCode : ViewEvent ()
        data class CodeContainerShown(@JvmField val showed: Boolean) : ViewEvent()
        object Cancelled : ViewEvent()
        data class PressedContinue(val email: String) : ViewEvent()
        data class EmailUpdated(@JvmField val email : String) : ViewEvent()
        data class DidEnterCode(@JvmField val code: String) : ViewEvent()
        object Started : ViewEvent() {
            /** This object under the name ClickListener's close-keyboard handler reads it by. */
            @JvmField val instance: Started = this
        }
    }
}
