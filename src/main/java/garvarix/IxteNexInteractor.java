package garvarix;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import app.addtip.AddTipEventHandler;
import app.ixtenex.IxteNexEventMapper;

import com.privovik.squire.ribs.auth_flow.garvarix.analytics.IxteNexAnalytics;
import com.privovik.squire.ribs.auth_flow.garvarix.feature.IxteNexFeature;

import fw.Function1;

import gw.Intrinsics;
import gw.Lambda;

import nu.ObservableSource;

import ru.Consumer;

import stdlib.core.Pair;
import stdlib.core.Unit;

/**
 * Connects the builder's input, the feature, the view and analytics for the auth home screen.
 */
public final class IxteNexInteractor extends q7.d_2 {

    public static final int INITIAL_STATE = 0;

    public IxteNexInteractor(r7.b_2 buildParams, ObservableSource<IxteNexBuilderComponent.Input> input, Consumer<IxteNexBuilderComponent.Output> output, IxteNexFeature feature, IxteNexAnalytics analytics) {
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
        // featureEvents is one of the consumers of the view's events in IxteNexStartStopBinder.
        this.featureEvents = new AddTipEventHandler(this, 2);
    }

    public final ObservableSource<IxteNexBuilderComponent.Input> input;
    public final Consumer<IxteNexBuilderComponent.Output> output;
    public final IxteNexAnalytics analytics;
    public final Consumer<IxteNexFeature.Event> featureEvents;
    public final IxteNexFeature feature;

    /**
     * The input binding is tied to ribLifecycle rather than to viewLifecycle, so it does not
     * depend on a view being attached.
     */
    @Override
    public void f(Lifecycle ribLifecycle, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(ribLifecycle, "ribLifecycle");

        // Feeds the builder's input into the feature while the rib exists
        final class CreateDestroyBinder extends Lambda implements Function1 {
            CreateDestroyBinder() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                f7.b_2 receiver = (f7.b_2)o;
                Intrinsics.checkNotNullParameter(receiver, "$this$createDestroy");
                // Builder input reaches the feature only after IxteNexEventMapper has mapped it.
                receiver.b(a1.w_2.R(new Pair<>(input, feature), IxteNexEventMapper.INSTANCE));
                return Unit.INSTANCE;
            }
        }
        e.c_2.g(ribLifecycle, new CreateDestroyBinder());
    }

    /**
     * View bindings are tied to viewLifecycle, separate from the input binding set up in f.
     */
    @Override
    public void g(d8.a_2 view, Lifecycle viewLifecycle) {
        // The cast runs before the null check. A view of another type throws ClassCastException,
        // while a null view passes the cast and fails the check.
        IxteNexView homeView = (IxteNexView) view;
        Intrinsics.checkNotNullParameter(homeView, "view");
        Intrinsics.checkNotNullParameter(viewLifecycle, "viewLifecycle");
        e.c_2.w(viewLifecycle, new IxteNexStartStopBinder(this, homeView));
    }
}
