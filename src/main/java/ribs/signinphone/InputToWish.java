package ribs.signinphone;

import auth.signin.phone.SignInPhoneFeature;

import kotlin.jvm.functions.Function1;

/** What the sign-in flow tells the phone step to its feature's wishes: send the code to the known customer. */
public final class InputToWish implements Function1<SignInPhoneContract.Input, SignInPhoneFeature.Wish> {
    public static final InputToWish INSTANCE = new InputToWish();

    @Override
    public SignInPhoneFeature.Wish invoke(SignInPhoneContract.Input input) {
        if (input instanceof SignInPhoneContract.Intent.ProceedSignIn) {
            SignInPhoneContract.Intent.ProceedSignIn proceed = (SignInPhoneContract.Intent.ProceedSignIn) input;
            return new SignInPhoneFeature.Wish.ProceedSendCode(proceed.lastName, proceed.phone, proceed.email);
        }
        return null;
    }
}
