/*
 * Business logic of the create-account screen. For the node's create-to-destroy span, it sends the
 * feature's news to the parent's output and to the state handler, and sends the parent's input to
 * the feature. After wiring these, it routes to the password step. When a view appears, it resets
 * processing and binds the view to the feature for the view's start-to-stop span. outputRelay is
 * the stream the password child reads as its input, through CreateAccountParentComponent.
 */
package app.createaccount;

import com.badoo.mvicore.binder.ConnectionKt;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.CreateAccountRouter;
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.analytics.CreateAccountAnalytics;
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.feature.CreateAccountFeature;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;

import com.badoo.ribs.core.Interactor;
import com.badoo.ribs.core.Router;
import com.badoo.ribs.core.builder.BuildParams;
import app.feature.handlers.FeatureEventHandler;
import app.feature.handlers.FeatureEffectHandler;
import app.create_account.mapping.CreateAccountEventMapper;
import app.create_account.mapping.CreateAccountNewsMapper;
import app.inputpassword.InputPasswordEvents;
import com.badoo.mvicore.binder.Binder;
import com.badoo.ribs.core.view.RibView;
import app.ui.util.ComposeUtils;
import com.jakewharton.rxrelay2.PublishRelay;

public final class CreateAccountInteractor extends Interactor {

    public static final int INITIAL_STATE = 0;

    /**
     * The field is final and created once per interactor, so the child's subscription to it stays
     * valid when the view is recreated.
     */
    public final PublishRelay<InputPasswordEvents.Input> outputRelay;
    public final Consumer<CreateAccountFeature.StateEvent> stateEvents;
    public final Consumer<CreateAccountFeature.ViewEvent> actionEvents;

    public final CreateAccountAnalytics analytics;
    public final ObservableSource<CreateAccountEvents.Input> input;
    public final Consumer<CreateAccountEvents.Output> output;
    public final CreateAccountFeature feature;
    /**
     * Set by CreateAccountBuilder after construction; until then it is null, which onAttach turns
     * into an exception.
     */
    public CreateAccountRouter router;

    public CreateAccountInteractor(BuildParams buildParams, ObservableSource<CreateAccountEvents.Input> input, Consumer<CreateAccountEvents.Output> output, CreateAccountFeature feature, CreateAccountAnalytics analytics) {
        super(buildParams, feature);

        this.input = input;
        this.output = output;
        this.feature = feature;
        this.analytics = analytics;

        this.stateEvents = new FeatureEventHandler(this, 4);
        this.actionEvents = new FeatureEffectHandler(this, 4);

        this.outputRelay = PublishRelay.create();
    }

    @Override public void onAttach(Lifecycle ribLifecycle, Bundle bundle) {
        Intrinsics.checkNotNullParameter(ribLifecycle, "ribLifecycle");

        ComposeUtils.bindCreateDestroy(ribLifecycle, new Function1<Binder, Unit>() {

            @Override
            public Unit invoke(Binder bind_) {
                Intrinsics.checkNotNullParameter(bind_, "$this$createDestroy");

                // News reaches the parent only after CreateAccountNewsMapper converts it into an
                // output event. The next line sends the same news, unmapped, to stateEvents.
                bind_.bind(ConnectionKt.using(new Pair<>(feature.getNews(), output), CreateAccountNewsMapper.INSTANCE));
                bind_.bind(new Pair(feature.getNews(), stateEvents));
                // Parent input events are mapped into feature wishes by CreateAccountEventMapper
                // before they reach the feature.
                bind_.bind(ConnectionKt.using(new Pair<>(input, feature), CreateAccountEventMapper.INSTANCE));

                return Unit.INSTANCE;
            }
        });

        Router router = this.router;
        // Stops the attach of a node whose builder never set the router.
        if (router == null) {
            Intrinsics.throwUninitializedPropertyAccessException("router");
            throw null;
        }
        // The password configuration is pushed on every attach, so the password step is routed as
        // soon as the node attaches.
        router.push(CreateAccountRouter.Configuration.Content.Password.INSTANCE);
    }

    @Override public void onViewCreated(RibView view, Lifecycle viewLifecycle) {
        Intrinsics.checkNotNullParameter((CreateAccountView) view, "view");
        Intrinsics.checkNotNullParameter(viewLifecycle, "viewLifecycle");
        // A view made again when the next step is left (Back) clears processing, so Continue works again.
        feature.accept(new CreateAccountFeature.Wish.EnterEmail(feature.getState().emailText));

        // These bindings end with the view's lifecycle, so each new view gets its own set.
        ComposeUtils.bindStartStop(viewLifecycle, new ViewLifecycleBindings(this, (CreateAccountView) view));
    }
}
