/*
 * Business logic of the lookup screen, joining the feature to its parent and to the view. On
 * attach it links the feature's news to the parent output, and the parent input to the feature,
 * for the whole create-destroy span of the node's lifecycle. When a view is created, it hands the
 * view-facing links to ViewStartStopAction for the start-stop span. The close and keyboard
 * consumers are built once in the constructor and reused by each view binding.
 */
package app.valrinix;

import android.os.Bundle;
import androidx.lifecycle.Lifecycle;
import app.addtip.AddTipEventHandler;
import app.auth.actions.ActionConsumer;
import app.di.BooleanFlowProvider;
import com.badoo.mvicore.binder.ConnectionKt;
import app.mapping.IgnoreEventMapper;
import app.mapping.NewsMapper;
import com.badoo.ribs.core.builder.BuildParams;
import com.badoo.ribs.core.Interactor;
import com.badoo.mvicore.binder.Binder;
import com.badoo.ribs.core.view.RibView;
import app.ui.util.ComposeUtils;
import com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.analytics.ValriNixAnalytics;
import com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.feature.ValriNixFeature;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ValriNixInteractor extends Interactor {
    public static final int INITIAL_FLAGS;
    public final ObservableSource<ValriNixContract.Intent2> input;
    public final Consumer<ValriNixContract.Outcome> output;
    public final ValriNixFeature feature;
    public final BooleanFlowProvider keyboardUpdatesProvider;
    public final ValriNixAnalytics analytics;
    /**
     * Receives the view's raw events through ViewStartStopAction; it is built from ActionConsumer
     * around this interactor.
     */
    public final Consumer<VerificationCodeContract.ViewEvent> closeAction;
    /**
     * Receives keyboard visibility from the keyboard update provider's enabled flow, bound in
     * ViewStartStopAction.
     */
    public final Consumer<Boolean> keyboardVisible;

    static {
        INITIAL_FLAGS = 0;
    }

    public ValriNixInteractor(BuildParams buildParams, ObservableSource<ValriNixContract.Intent2> input, Consumer<ValriNixContract.Outcome> output, ValriNixFeature feature, BooleanFlowProvider keyboardUpdatesProvider, ValriNixAnalytics instance) {
        super(buildParams, feature);

        Intrinsics.checkNotNullParameter(buildParams, "buildParams");
        Intrinsics.checkNotNullParameter(input, "input");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(feature, "feature");
        Intrinsics.checkNotNullParameter(keyboardUpdatesProvider, "keyboardUpdatesProvider");
        Intrinsics.checkNotNullParameter(instance, "instance");
        this.input = input;
        this.output = output;
        this.feature = feature;
        this.keyboardUpdatesProvider = keyboardUpdatesProvider;
        this.analytics = instance;
        this.closeAction = new ActionConsumer(this, 5);
        this.keyboardVisible = new AddTipEventHandler(this, 3);
    }

    @Override
    public void onAttach(Lifecycle ribLifecycle, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(ribLifecycle, "ribLifecycle");
        final class CreateDestroyBindings extends Lambda implements Function1 {
            @Override
            public Object invoke(Object invoke) {
                Binder receiver = (Binder) invoke;
                Intrinsics.checkNotNullParameter(receiver, "$this$createDestroy");
                // News passes through NewsMapper before reaching the parent output. This link is
                // made at lifecycle create and dropped at destroy, so it keeps running even while
                // no view is started.
                receiver.bind(ConnectionKt.using(new Pair<>(ValriNixInteractor.this.feature.getNews(), ValriNixInteractor.this.output), NewsMapper.INSTANCE));
                // Parent inputs enter the feature through IgnoreEventMapper over the same
                // create-destroy span.
                receiver.bind(ConnectionKt.using(new Pair<>(ValriNixInteractor.this.input, ValriNixInteractor.this.feature), IgnoreEventMapper.INSTANCE));
                return Unit.INSTANCE;
            }

            CreateDestroyBindings() {
                super(1);
            }
        }
        ComposeUtils.bindCreateDestroy(ribLifecycle, new CreateDestroyBindings());
    }

    @Override
    public void onViewCreated(RibView view, Lifecycle viewLifecycle) {
        // The cast assumes that the node's view implements VerificationCodeContract, which is the
        // type ValriNixNode is declared with.
        VerificationCodeContract view2 = (VerificationCodeContract) view;
        Intrinsics.checkNotNullParameter(view2, "view");
        Intrinsics.checkNotNullParameter(viewLifecycle, "viewLifecycle");
        // View bindings are made on each start and disposed on each stop, so a stopped view
        // neither renders states nor sends events into the feature.
        ComposeUtils.bindStartStop(viewLifecycle, new ViewStartStopAction(this, view2));
    }
}
