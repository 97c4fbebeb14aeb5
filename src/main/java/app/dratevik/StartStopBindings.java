/*
 * Lambda run in the view's start/stop scope that binds four connections. Feature state goes
 * through FeatureToViewMapper to the view, and view events go straight to the feature. View events
 * also go to the interactor's effect handler, and the interactor's input stream goes to its event
 * handler.
 */
package app.dratevik;

import com.badoo.mvicore.binder.ConnectionKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.badoo.mvicore.binder.Binder;


public final class StartStopBindings extends Lambda implements Function1 {
    public final DrateVikInteractor interactor;

    public final DrateVikView view;

    public StartStopBindings(DrateVikInteractor interactor, DrateVikView view) {
        super(1);
        this.interactor = interactor;
        this.view = view;
    }

    @Override
    public Object invoke(Object startStop) {
        Binder scopeBuilder = (Binder) startStop;
        Intrinsics.checkNotNullParameter(scopeBuilder, "$this$startStop");
        scopeBuilder.bind(ConnectionKt.using(new Pair<>(this.interactor.feature, this.view), FeatureToViewMapper.INSTANCE));

        // Bound without a mapper, so the view's events reach the feature exactly as emitted.
        Pair viewToFeature = new Pair<>(this.view, this.interactor.feature);

        scopeBuilder.bind(viewToFeature);
        Pair viewToNewsRelay = new Pair<>(this.view, this.interactor.featureNewsRelay);
        scopeBuilder.bind(viewToNewsRelay);

        // The input stream is bound here as well as in the interactor's create/destroy bindings,
        // so while the view is started, each input item reaches both the event handler and the
        // feature.
        Pair inputToEventsRelay = new Pair<>(this.interactor.input, this.interactor.viewEventsRelay);
        scopeBuilder.bind(inputToEventsRelay);

        return Unit.INSTANCE;
    }
}
