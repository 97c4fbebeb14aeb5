/*
 * Interactor that keeps the builder's input stream, output consumer, feature and analytics, and
 * connects them in two lifecycle stages. On attach, mapped input is bound into the feature under
 * the rib lifecycle. When a view is created, the view is handed to IxteNexStartStopBinder, whose
 * bindings run under the view lifecycle. featureEvents is built once in the constructor and reused
 * for every view binding.
 */
package garvarix;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import app.addtip.AddTipEventHandler;
import app.ixtenex.IxteNexEventMapper;

import com.privovik.squire.ribs.auth_flow.garvarix.analytics.IxteNexAnalytics;
import com.privovik.squire.ribs.auth_flow.garvarix.feature.IxteNexFeature;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.ObservableSource;

import io.reactivex.functions.Consumer;

import kotlin.Pair;
import kotlin.Unit;
import app.ui.util.ComposeUtils;
import com.badoo.mvicore.binder.Binder;
import com.badoo.mvicore.binder.ConnectionKt;
import com.badoo.ribs.core.Interactor;
import com.badoo.ribs.core.builder.BuildParams;
import com.badoo.ribs.core.view.RibView;

public final class IxteNexInteractor extends Interactor {

    public static final int INITIAL_STATE = 0;

    public IxteNexInteractor(BuildParams buildParams, ObservableSource<IxteNexContract.Event> input, Consumer<IxteNexContract.Output> output, IxteNexFeature feature, IxteNexAnalytics analytics) {
        super(buildParams, feature);
        Intrinsics.checkNotNullParameter(buildParams, "buildParams");
        Intrinsics.checkNotNullParameter(input, "input");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(feature, "feature");
        Intrinsics.checkNotNullParameter(analytics, "analytics");

        this.input = input;
        this.output = output;
        this.feature = feature;
        this.analytics = analytics;
        // featureEvents takes the feature's news (the chosen action) in IxteNexStartStopBinder.
        this.featureEvents = new AddTipEventHandler(this, 2);
    }

    public final ObservableSource<IxteNexContract.Event> input;
    public final Consumer<IxteNexContract.Output> output;
    public final IxteNexAnalytics analytics;
    /**
     * Built with this interactor as its argument; IxteNexStartStopBinder connects the feature's
     * news stream to it.
     */
    public final Consumer<IxteNexFeature.Event> featureEvents;
    public final IxteNexFeature feature;

    @Override
    public void onAttach(Lifecycle ribLifecycle, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(ribLifecycle, "ribLifecycle");

        // Feeds the builder's input into the feature while the rib exists
        final class CreateDestroyBinder extends Lambda implements Function1 {
            CreateDestroyBinder() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                Binder receiver = (Binder)o;
                Intrinsics.checkNotNullParameter(receiver, "$this$createDestroy");
                // Builder input reaches the feature only after IxteNexEventMapper has mapped it.
                receiver.bind(ConnectionKt.using(new Pair<>(input, feature), IxteNexEventMapper.INSTANCE));
                return Unit.INSTANCE;
            }
        }
        // This binding uses ribLifecycle, unlike the view bindings in onViewCreated, which use
        // viewLifecycle.
        ComposeUtils.bindCreateDestroy(ribLifecycle, new CreateDestroyBinder());
    }

    @Override
    public void onViewCreated(RibView view, Lifecycle viewLifecycle) {
        // The cast runs before the null check, so a RibView of another type fails with
        // ClassCastException, while null passes the cast and fails the check.
        IxteNexView homeView = (IxteNexView) view;
        Intrinsics.checkNotNullParameter(homeView, "view");
        Intrinsics.checkNotNullParameter(viewLifecycle, "viewLifecycle");
        // A new binder is made for each created view, so a recreated view gets its own connections
        // to the same feature, featureEvents and analytics.
        ComposeUtils.bindStartStop(viewLifecycle, new IxteNexStartStopBinder(this, homeView));
    }
}
