/*
 * Converts auth feature news into email sign-in outcomes. Authorized carries its token and
 * customer into DidAuthorized, Dismissed becomes the Loading outcome, and CustomerStateLoaded
 * forwards its appointment-by-confirmation response. Any other news type throws
 * NoWhenBranchMatchedException, so no news maps to null.
 */
package app.signin.email;

import com.privovik.squire.ribs.auth_flow.sign_in_email.feature.AuthEmailFeature;

import app.signin.EmailSignInContract;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

public final class SignInNewsMapper implements Function1 {
    public static final SignInNewsMapper INSTANCE = new SignInNewsMapper();

    @Override
    public Object invoke(Object o) {
        AuthEmailFeature.News news = (AuthEmailFeature.News) o;
        Intrinsics.checkNotNullParameter(news, "news");
        Object outcome;
        if (news instanceof AuthEmailFeature.News.Authorized) {
            AuthEmailFeature.News.Authorized authorized = (AuthEmailFeature.News.Authorized) news;
            // The token and customer are passed through untouched.
            outcome = new EmailSignInContract.Outcome.DidAuthorized(authorized.getToken(), authorized.getCustomer());
        } else if (news instanceof AuthEmailFeature.News.Dismissed) {
            // Dismissed carries no data; its outcome is the shared Loading instance.
            outcome = EmailSignInContract.Outcome.Loading.INSTANCE;
        } else {
            if (!(news instanceof AuthEmailFeature.News.CustomerStateLoaded)) {
                throw new NoWhenBranchMatchedException();
            }

            outcome = new EmailSignInContract.Outcome.CustomerStateLoaded(((AuthEmailFeature.News.CustomerStateLoaded) news).getApptByConfirmationResponse());
        }

        return (EmailSignInContract.Outcome) outcome;
    }
}
