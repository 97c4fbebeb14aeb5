/*
 * Makes the four view-side connections of the email sign-in screen when run on a binder, which the
 * interactor ties to the view's start-stop lifecycle. Feature state reaches the view through
 * SignInStateMapper, raw view events reach the interactor's sendEvent, and view events become
 * feature wishes through SignInEventMapper. The same mapper also feeds those events to analytics.
 */
package app.signin;

import com.privovik.squire.ribs.auth_flow.sign_in_email.analytics.SignInEmailAnalytics;
import com.privovik.squire.ribs.auth_flow.sign_in_email.feature.AuthEmailFeature;

import app.signin.email.SignInEventMapper;
import app.signin.email.SignInStateMapper;
import com.badoo.mvicore.binder.Binder;
import com.badoo.mvicore.binder.ConnectionKt;
import io.reactivex.functions.Consumer;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AuthEmailStartStopAction extends Lambda implements Function1 {
    public final AuthEmailInteractor interactor;
    public final EmailSignInView view;

    public AuthEmailStartStopAction(AuthEmailInteractor interactor, EmailSignInView view){
        super(1);
        this.interactor = interactor;
        this.view = view;
    }

    @Override
    public Object invoke(Object o) {
        Binder binder = (Binder) o;
        Intrinsics.checkNotNullParameter(binder, "$this$startStop");
        AuthEmailFeature feature = this.interactor.feature;
        EmailSignInView stateView = this.view;
        // The view renders only what SignInStateMapper produces from each feature state.
        binder.bind(ConnectionKt.using(new Pair<>(feature, stateView), SignInStateMapper.INSTANCE));
        EmailSignInView consumerView = this.view;
        Consumer<EmailSignInView.ViewEvent> sendEvent = this.interactor.sendEvent;
        // View events reach sendEvent first, unmapped, while the page they came from still shows.
        binder.bind(new Pair<>(consumerView, sendEvent));
        EmailSignInView eventView = this.view;
        AuthEmailFeature wishFeature = this.interactor.feature;
        Pair viewToFeature = new Pair<>(eventView, wishFeature);
        // One mapper instance serves both the feature connection and the analytics connection
        // below.
        SignInEventMapper eventMapper = SignInEventMapper.INSTANCE;
        binder.bind(ConnectionKt.using(viewToFeature, eventMapper));
        EmailSignInView analyticsView = this.view;
        SignInEmailAnalytics analytics = this.interactor.analytics;
        // Analytics consumes the values SignInEventMapper produces, the same ones the feature
        // receives, rather than the raw view events.
        binder.bind(ConnectionKt.using(new Pair<>(analyticsView, analytics), eventMapper));
        return Unit.INSTANCE;
    }
}
