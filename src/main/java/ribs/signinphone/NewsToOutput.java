package ribs.signinphone;

import auth.signin.phone.SignInPhoneFeature;

import kotlin.jvm.functions.Function1;

/** News of the phone sign-in feature to what the sign-in flow is told: the code entered, or signed in with token and customer. */
public final class NewsToOutput implements Function1<SignInPhoneFeature.News, SignInPhoneContract.Output> {
    public static final NewsToOutput INSTANCE = new NewsToOutput();

    @Override
    public SignInPhoneContract.Output invoke(SignInPhoneFeature.News news) {
        if (news instanceof SignInPhoneFeature.News.SignInPhoneorized) {
            SignInPhoneFeature.News.SignInPhoneorized signedIn = (SignInPhoneFeature.News.SignInPhoneorized) news;
            return new SignInPhoneContract.Outcome.SignedIn(signedIn.getToken(), signedIn.getCustomer());
        }
        // The code was entered: the flow checks the profile, then has the code sent for the sign-in.
        if (news instanceof SignInPhoneFeature.News.NavigateNext) return SignInPhoneContract.Outcome.RequiresInfo.INSTANCE;
        return null;
    }
}
