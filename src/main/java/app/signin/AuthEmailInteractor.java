/*
 * Runs the logic of the email sign-in screen. It holds the feature, the parent's intent stream and
 * outcome consumer, and analytics, and binds them on two lifecycles. Through bindCreateDestroy on
 * the RIB lifecycle, feature news go to the parent via SignInNewsMapper and parent intents reach
 * the feature via SignInInputMapper. Through bindStartStop on the view lifecycle,
 * AuthEmailStartStopAction connects the view, the feature and analytics.
 */
package app.signin;

import app.auth.actions.ActionConsumer;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import com.privovik.squire.ribs.auth_flow.sign_in_email.AuthEmailBuildParams;
import com.privovik.squire.ribs.auth_flow.sign_in_email.analytics.SignInEmailAnalytics;
import com.privovik.squire.ribs.auth_flow.sign_in_email.feature.AuthEmailFeature;

import app.signin.email.SignInInputMapper;
import app.signin.email.SignInNewsMapper;
import app.ui.util.ComposeUtils;
import com.badoo.mvicore.binder.Binder;
import com.badoo.mvicore.binder.ConnectionKt;
import com.badoo.ribs.core.Interactor;
import com.badoo.ribs.core.builder.BuildParams;
import com.badoo.ribs.core.view.RibView;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AuthEmailInteractor extends Interactor {
    public static final int UNSET;
    public final ObservableSource<EmailSignInContract.Intent> input;
    public final Consumer<EmailSignInContract.Outcome> output;
    public final AuthEmailFeature feature;
    public final SignInEmailAnalytics analytics;
    /**
     * Consumer that raw view events are bound to by AuthEmailStartStopAction; it is built once per
     * interactor.
     */
    public final Consumer<EmailSignInView.ViewEvent> sendEvent;

    static {
        UNSET = 0;
    }

    public AuthEmailInteractor(BuildParams<AuthEmailBuildParams> buildParams, ObservableSource<EmailSignInContract.Intent> input,
        Consumer<EmailSignInContract.Outcome> output,
        AuthEmailFeature feature,
        SignInEmailAnalytics signInEmailAnalytics){
        super(buildParams, feature);
        Intrinsics.checkNotNullParameter(buildParams, "buildParams");
        Intrinsics.checkNotNullParameter(input, "input");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(feature, "feature");
        Intrinsics.checkNotNullParameter(signInEmailAnalytics, "signInEmailAnalytics");
        this.input = input;
        this.output = output;
        this.feature = feature;
        this.analytics = signInEmailAnalytics;
        // View events are handed to ActionConsumer together with this interactor and the number 7,
        // and ActionConsumer decides what runs for them.
        this.sendEvent = new ActionConsumer(this, 7);
    }

    // Back press is consumed only while the current state allows going back.
    @Override
    public boolean handleBackPress() {
        // State is read twice. The code page is hidden only while it shows and the first page was not skipped;
        // otherwise the press is left unhandled.
        if (((AuthEmailFeature.State) this.feature.getState()).getAlreadyShowingCode()
                && !((AuthEmailFeature.State) this.feature.getState()).getSkipFirstPage()) {
            // Hide goes to the feature, and returning true marks the back press as handled, so it
            // goes no further.
            this.feature.accept(AuthEmailFeature.Wish.Hide.INSTANCE);
            return true;
        }
        // Returning false leaves the back press to the parent or the framework, for example on the
        // email page or when the first page was skipped.
        return false;
    }


    @Override
    public void onAttach(Lifecycle ribLifecycle, Bundle bundle) {
        Intrinsics.checkNotNullParameter(ribLifecycle, "ribLifecycle");
        // A local Lambda class, so the binder body can reach this interactor's fields through its
        // outer instance.
        final class CreateDestroyBinding extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                Binder binder = (Binder) o;
                Intrinsics.checkNotNullParameter(binder, "$this$createDestroy");
                AuthEmailInteractor interactor = AuthEmailInteractor.this;
                ObservableSource news = interactor.feature.getNews();
                Consumer output = interactor.output;
                // Feature news leave the screen as outcomes once SignInNewsMapper has converted
                // them. This connection follows the RIB lifecycle, not the view's.
                binder.bind(ConnectionKt.using(new Pair(news, output), SignInNewsMapper.INSTANCE));
                AuthEmailInteractor owner = AuthEmailInteractor.this;
                ObservableSource input = owner.input;
                AuthEmailFeature feature = owner.feature;
                // The parent's intents become feature wishes through SignInInputMapper.
                binder.bind(ConnectionKt.using(new Pair(input, feature), SignInInputMapper.INSTANCE));
                return Unit.INSTANCE;
            }

            CreateDestroyBinding() {
                super(1);
            }

        }
        ComposeUtils.bindCreateDestroy(ribLifecycle, new CreateDestroyBinding());
    }

    @Override
    public void onViewCreated(RibView view, Lifecycle viewLifecycle) {
        // The cast comes before the null check, so a view of another type throws
        // ClassCastException.
        EmailSignInView signInView = (EmailSignInView) view;
        Intrinsics.checkNotNullParameter(signInView, "view");
        Intrinsics.checkNotNullParameter(viewLifecycle, "viewLifecycle");
        // The view bindings are tied to viewLifecycle rather than to the RIB lifecycle used in
        // onAttach.
        ComposeUtils.bindStartStop(viewLifecycle, new AuthEmailStartStopAction(this, signInView));
    }
}
