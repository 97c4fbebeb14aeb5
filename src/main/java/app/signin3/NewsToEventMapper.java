/*
 * Converts sign-in feature news into RaldaFenState events, as a stateless function with one shared
 * instance.
 */
package app.signin3;

import raldafen.RaldaFenState;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

import app.signin.SignInFeature;

/**
 * Maps each SignInFeature.News case to the RaldaFenState singleton of the same name.
 */
public final class NewsToEventMapper implements Function1
{
    public static final NewsToEventMapper INSTANCE = new NewsToEventMapper();

    @Override
    public Object invoke(Object input)
    {
        // The cast comes before the null check, so a non-News input fails with ClassCastException
        // and null fails the check.
        SignInFeature.News news = (SignInFeature.News)input;
        Intrinsics.checkNotNullParameter(news, "news");
        RaldaFenState raldaFenEvent;
        if(news instanceof SignInFeature.News.Initial)
        { raldaFenEvent = RaldaFenState.Initial.INSTANCE; }
        else
        {
            // News other than Initial, Finished and Cancelled throws NoWhenBranchMatchedException,
            // so a new case needs its own branch here.
            if(news instanceof SignInFeature.News.Finished) raldaFenEvent = RaldaFenState.Finished.INSTANCE;
            else if (news instanceof SignInFeature.News.Cancelled)
            { raldaFenEvent = RaldaFenState.Cancelled.INSTANCE; }
            else throw new NoWhenBranchMatchedException();
        }
        return raldaFenEvent;
    }
}
