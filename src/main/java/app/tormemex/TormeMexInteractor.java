/*
 * Holds the environment chooser's wiring: the feature, the parent's input and output, and a
 * featureOutput consumer. onAttach binds feature news to the output through EnvironmentNewsSink,
 * and parent input into the feature through EnvironmentEventSink. Those bindings last for the
 * create-destroy span of the RIB lifecycle. onViewCreated hands view wiring to AttachActions for
 * each start-stop span of the view lifecycle. Back presses are never consumed here.
 */
package app.tormemex;

import androidx.lifecycle.Lifecycle;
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

import android.os.Bundle;
import com.badoo.mvicore.android.lifecycle.LifecycleExtensionsKt;

import app.callbacks.LambdaConsumer;
import app.environment.EnvironmentEventSink;
import app.environment.EnvironmentNewsSink;

import com.privovik.squire.ribs.utility.choose_environment.feature.TormeMexFeature;

public final class TormeMexInteractor
extends Interactor {
    public static final int $stable = 0;
    /** The same value as $stable, under the name FeatureEventHandler reads. */
    public static final int DEFAULT_FLAGS = 0;
    public final TormeMexFeature feature;
    public final ObservableSource<TormeMexInput> input;
    public final Consumer<TormeMexOutput> output;
    public final Consumer<TormeMexFeature.Wish> featureOutput;

    public TormeMexInteractor(ObservableSource<TormeMexInput> input, Consumer<TormeMexOutput> output, TormeMexFeature feature) {
        // Empty build params are used whatever the builder received. The feature is passed to the
        // base constructor as well as kept in the field.
        super(BuildParams.Empty(), feature);
        Intrinsics.checkNotNullParameter(input, "input");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(feature, "feature");
        this.input = input;
        this.output = output;
        this.feature = feature;
        // featureOutput is created once and reused by every AttachActions binding, so view wishes
        // reach the same consumer across view restarts.
        this.featureOutput = new LambdaConsumer(this, 17);
    }

    @Override
    public void onViewCreated(RibView view, Lifecycle viewLifecycle) {
        TormeMexView tormeMexView = (TormeMexView)view;
        Intrinsics.checkNotNullParameter(tormeMexView, "view");
        Intrinsics.checkNotNullParameter(viewLifecycle, "viewLifecycle");
        // startStop binds on start and unbinds on stop, so a view that stops and starts again is
        // rewired by a new pass of AttachActions.
        LifecycleExtensionsKt.startStop(viewLifecycle, new AttachActions(tormeMexView, this));
    }

    @Override
    public void onAttach(Lifecycle ribLifecycle, Bundle bundle) {
        Intrinsics.checkNotNullParameter(ribLifecycle, "ribLifecycle");
        // Connects feature news to the output and the input to the feature for the RIB's lifetime.
        final class CreateBindings extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                Binder binder = (Binder) o;
                Intrinsics.checkNotNullParameter(binder, "$this$createDestroy");
                TormeMexInteractor interactor = TormeMexInteractor.this;
                ObservableSource news = interactor.feature.getNews();
                Consumer output = interactor.output;
                binder.bind(ConnectionKt.using(new Pair(news, output), EnvironmentNewsSink.INSTANCE));
                TormeMexInteractor interactor1 = TormeMexInteractor.this;
                ObservableSource input = interactor1.input;
                TormeMexFeature feature = interactor1.feature;
                binder.bind(ConnectionKt.using(new Pair(input, feature), EnvironmentEventSink.INSTANCE));
                return Unit.INSTANCE;
            }

            public CreateBindings() {
                super(1);
            }
        }
        // createDestroy keeps these bindings from create to destroy, so parent input reaches the
        // feature even while no view is started.
        LifecycleExtensionsKt.createDestroy(ribLifecycle, new CreateBindings());
    }

    @Override
    public boolean handleBackPress() {
        // Returning false leaves the back press unhandled, so it passes on to other handlers.
        return false;
    }
}
