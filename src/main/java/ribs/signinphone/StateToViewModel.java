/*
 * Maps feature state to the phone view's model, copying showCode, codeState, requestingCode and
 * the code unchanged and cutting the phone number down to its last four characters.
 */
package ribs.signinphone;

import auth.signin.phone.SignInPhoneFeature;

import kotlin.jvm.functions.Function1;

/** State of the phone sign-in feature to what its view shows. */
public final class StateToViewModel implements Function1<SignInPhoneFeature.State, SignInPhoneView.ViewModel> {
    public static final StateToViewModel INSTANCE = new StateToViewModel();

    @Override
    public SignInPhoneView.ViewModel invoke(SignInPhoneFeature.State state) {
        String phone = state.getPhoneNumber();
        // For "5551234567", which has 10 characters, substring(6) gives "4567"; a number with four
        // characters or fewer, such as "123", is kept whole.
        String last4 = phone.length() > 4 ? phone.substring(phone.length() - 4) : phone;
        return new SignInPhoneView.ViewModel(last4, state.getShowCode(), state.getCodeState(), state.getRequestingCode(), state.getCode());
    }
}
