package app.signin

import android.view.ViewGroup
import com.privovik.squireui.inputs.LabeledInput
import com.privovik.squireui.inputs.VerificationCodeTextfield

/** The e-mail sign-in view's factory: inflates rib_sign_in_email into the parent (SignInEmailInflater). */
internal val EmailSignInViewBuilder: (ViewGroup) -> EmailSignInView =
    { parent -> SignInEmailInflater.instance.invoke(parent) as EmailSignInView }

/** Shows or hides the input's accept button. */
internal fun LabeledInput.setShowAcceptButton(show: Boolean) {
    showAcceptButton = show
}

/** [listener] gets the input's text on every change. */
internal fun LabeledInput.setOnTextSubmitListener(listener: (String) -> Any?) {
    addOnTextChangedListener { listener(it) }
}

internal fun VerificationCodeTextfield.setState(state: VerificationCodeTextfield.State) {
    this.state = state
}
