/*
 * Wires the environment-chooser view and feature together for one start-stop span of the view
 * lifecycle; the Binder arrives as the single argument. Three connections are made. View wishes go
 * straight into the feature. Feature states reach the view through EnvironmentStateMapper. View
 * wishes also go to the interactor's featureOutput consumer.
 */
package app.tormemex;

import com.badoo.mvicore.binder.Binder;
import com.badoo.mvicore.binder.ConnectionKt;
import io.reactivex.functions.Consumer;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.environment.EnvironmentStateMapper;

import com.privovik.squire.ribs.utility.choose_environment.feature.TormeMexFeature;

public final class AttachActions
extends Lambda
implements Function1 {
    public final TormeMexInteractor interactor;
    public final TormeMexView view;

    public AttachActions(TormeMexView tormeMexView, TormeMexInteractor tormeMexInteractor) {
        super(1);
        this.view = tormeMexView;
        this.interactor = tormeMexInteractor;
    }

    @Override
    public Object invoke(Object o) {
        Binder binder = (Binder)o;
        // The checked name refers to the receiver of the startStop block in
        // TormeMexInteractor.onViewCreated; a null binder throws NullPointerException.
        Intrinsics.checkNotNullParameter(binder, "$this$startStop");
        TormeMexView view1 = this.view;
        TormeMexFeature feature = this.interactor.feature;
        binder.bind(new Pair(view1, feature));
        TormeMexFeature feature1 = this.interactor.feature;
        TormeMexView view2 = this.view;
        binder.bind(ConnectionKt.using(new Pair(feature1, view2), EnvironmentStateMapper.INSTANCE));
        TormeMexView view3 = this.view;
        Consumer relay = this.interactor.featureOutput;
        binder.bind(new Pair(view3, relay));
        return Unit.INSTANCE;
    }
}
