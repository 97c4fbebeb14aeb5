/*
 * Connects the reschedule feature to its parent streams, its view and its choose-time child. On
 * attach it binds three links for the create-destroy span: feature news to the parent output,
 * parent input to the feature, and parent input to inputRelay. When the view is created it adds
 * start-stop bindings through ViewBindingsBlock, which use the feature and viewEvents. The
 * choose-time child talks to it only through routerInputs and routerOutputs, which
 * RescheduleComponent exposes.
 */
package app.reschedule;

import app.ui.util.ComposeUtils;
import com.badoo.mvicore.binder.Binder;
import com.badoo.mvicore.binder.ConnectionKt;
import com.badoo.ribs.core.Interactor;
import com.badoo.ribs.core.builder.BuildParams;
import com.badoo.ribs.core.view.RibView;
import com.jakewharton.rxrelay2.BehaviorRelay;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;


import app.addtip.AddTipEventHandler;
import app.auth.actions.ActionConsumer;
import app.choosetime.ChooseTimeContract;
import app.feature.handlers.DispatchingConsumer;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import com.privovik.squire.ribs.appointment_details_flow.reschedule.feature.RescheduleFeature;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.reschedule.FeatureToOutput;
import app.reschedule.InputToFeature;

import kotlin.Pair;
import kotlin.Unit;

public final class RescheduleInteractor extends Interactor {
    public static final int DEFAULT_STATE = 0;
    public final RescheduleFeature feature;
    /**
     * Parent stream that onAttach reads twice: once through InputToFeature into the feature, and
     * once unchanged into inputRelay.
     */
    public final ObservableSource<RescheduleContract.Event> input;
    public final Consumer<RescheduleContract.Event> inputRelay;
    public final Consumer<RescheduleContract.Outcome> output;
    /**
     * BehaviorRelay replays its latest value to each new subscriber, so a choose-time child that
     * subscribes later still receives the last Input sent.
     */
    public final BehaviorRelay<ChooseTimeContract.Input> routerInputs = BehaviorRelay.create();
    public final Consumer<ChooseTimeContract.Output> routerOutputs;
    public final Consumer<RescheduleViewModel.RescheduleAction> viewEvents;

    public RescheduleInteractor(BuildParams buildParams, ObservableSource<RescheduleContract.Event> input, Consumer<RescheduleContract.Outcome> relay, RescheduleFeature rescheduleFeature) {
        super(buildParams, rescheduleFeature);
        Intrinsics.checkNotNullParameter(buildParams, "buildParams");
        Intrinsics.checkNotNullParameter(input, "input");
        Intrinsics.checkNotNullParameter(relay, "output");
        Intrinsics.checkNotNullParameter(rescheduleFeature, "feature");
        this.input = input;
        this.output = relay;
        this.feature = rescheduleFeature;
        // Each of the three consumers below takes this interactor, so it can reach the
        // interactor's fields. They are created in the constructor, so they already exist when
        // onAttach binds inputRelay.
        this.inputRelay = new DispatchingConsumer(this, 3);
        this.routerOutputs = new ActionConsumer(this, 4);
        this.viewEvents = new AddTipEventHandler(this, 1);
    }

    @Override
    public void onAttach(Lifecycle lifecycle, Bundle bundle) {
        Intrinsics.checkNotNullParameter(lifecycle, "ribLifecycle");
        // Bindings that live from creation to destruction of the RIB.
        final class CreateDestroyBindings extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                Binder binder = (Binder) o;
                Intrinsics.checkNotNullParameter(binder, "$this$createDestroy");
                RescheduleInteractor interactor = RescheduleInteractor.this;
                ObservableSource news = interactor.feature.getNews();
                Consumer output = interactor.output;
                // FeatureToOutput transforms each news item before it reaches the parent output
                // consumer.
                binder.bind(ConnectionKt.using(new Pair(news, output), FeatureToOutput.INSTANCE));
                ObservableSource input = interactor.input;
                RescheduleFeature feature = interactor.feature;
                binder.bind(ConnectionKt.using(new Pair(input, feature), InputToFeature.INSTANCE));
                Consumer inputRelay = interactor.inputRelay;
                // Bound without a transformer, so each input event also reaches inputRelay as it
                // is.
                binder.bind(new Pair(input, inputRelay));
                return Unit.INSTANCE;
            }

            CreateDestroyBindings() {
                super(1);
            }
        }
        // These bindings are keyed to the RIB lifecycle passed in, unlike the view bindings, which
        // follow the view lifecycle.
        ComposeUtils.bindCreateDestroy(lifecycle, new CreateDestroyBindings());
    }

    @Override
    public void onViewCreated(RibView ribView, Lifecycle lifecycle) {
        RescheduleViewModel rescheduleViewModel = (RescheduleViewModel) ribView;
        Intrinsics.checkNotNullParameter(rescheduleViewModel, "view");
        Intrinsics.checkNotNullParameter(lifecycle, "viewLifecycle");
        // The cast assumes the node's view is a RescheduleViewModel. These bindings follow the
        // view lifecycle rather than the RIB lifecycle.
        ComposeUtils.bindStartStop(lifecycle, new ViewBindingsBlock(this, rescheduleViewModel));
    }
}
