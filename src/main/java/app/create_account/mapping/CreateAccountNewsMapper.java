/*
 * Converts create-account feature news into view news events, and only navigation produces one.
 * Idle and dismiss news become null, and unknown news types raise NoWhenBranchMatchedException.
 */
package app.create_account.mapping;

import app.createaccount.CreateAccountEvents;

import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.feature.CreateAccountFeature;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CreateAccountNewsMapper implements Function1 {
    public static final CreateAccountNewsMapper INSTANCE = new CreateAccountNewsMapper();

    @Override
    public Object invoke(Object obj) {
        Object obj2;
        CreateAccountFeature.News news = (CreateAccountFeature.News) obj;
        Intrinsics.checkNotNullParameter(news, "news");
        if (news instanceof CreateAccountFeature.News.Idle) {
            obj2 = null;
        } else if (news instanceof CreateAccountFeature.News.Navigate) {
            CreateAccountFeature.News.Navigate navigate = (CreateAccountFeature.News.Navigate) news;
            // Navigation forwards both the entered email and the password to the view event, in
            // that order.
            obj2 = new CreateAccountEvents.NewsEvent.Navigate(navigate.email, navigate.password);
        } else if (!(news instanceof CreateAccountFeature.News.Dismiss)) {
            throw new NoWhenBranchMatchedException();
        } else {
            obj2 = null;
        }
        return obj2;
    }
}
