/*
 * Converts an email sign-in intent into an auth feature wish. ProceedSendCode is the only intent
 * handled; any other intent type throws NoWhenBranchMatchedException.
 */
package app.signin.email;

import com.privovik.squire.ribs.auth_flow.sign_in_email.feature.AuthEmailFeature;

import app.signin.EmailSignInContract;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

public final class SignInInputMapper implements Function1 {
    public static final SignInInputMapper INSTANCE = new SignInInputMapper();

    @Override
    public Object invoke(Object o) {
        EmailSignInContract.Intent input = (EmailSignInContract.Intent) o;
        Intrinsics.checkNotNullParameter(input, "input");


        if (input instanceof EmailSignInContract.Intent.ProceedSendCode) {
            EmailSignInContract.Intent.ProceedSendCode proceed = (EmailSignInContract.Intent.ProceedSendCode) input;
            // The last name, phone and email are read through getters and passed to the wish's
            // constructor in that order.
            return new AuthEmailFeature.Wish.ProceedSendCode(proceed.getLastName(), proceed.getPhone(), proceed.getEmail());
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
