/*
 * Sets up the root screen's connections on a Binder. The feature's state reaches the view through
 * StateToViewModel, and the view's events go out to three places: to the feature as wishes,
 * unmapped to the root route relay, and to the root events consumer after mapping. It is applied
 * with the binder as receiver, named startStop in its check.
 */
package app.root;

import com.badoo.mvicore.binder.Binder;
import com.badoo.mvicore.binder.ConnectionKt;

import com.privovik.squire.android.app.SquireApp;
import com.privovik.squire.data.network.error.ErrorDelegate;
import com.privovik.squire.ribs.root.RootInteractor;
import com.privovik.squire.ribs.root.mapper.StateToViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import zk.BookingFlowMapViewModel;

import kotlin.Pair;
import kotlin.Unit;

public final class RootStartStopBinder extends Lambda implements Function1 {
    public final RootInteractor interactor;
    /**
     * The view that is both sink of states and source of events in every connection below.
     */
    public final ProcessingScreen view;

    public RootStartStopBinder(RootInteractor rootInteractor, ProcessingScreen processingScreen) {
        super(1);
        this.interactor = rootInteractor;
        this.view = processingScreen;
    }

    @Override // fw.Function1
    public Object invoke(Object obj) {
        // The receiver Binder; a null binder throws below.
        Binder lifecycleBuilder = (Binder) obj;
        Intrinsics.checkNotNullParameter(lifecycleBuilder, "$this$startStop");
        // The same BookingFlowMapViewModel is used as the state source here and as the wish sink
        // below.
        BookingFlowMapViewModel feature = this.interactor.feature;
        Pair stateToView = new Pair<>(feature, this.view);
        // ErrorDelegate comes from the application scope, not from the root sub-scope, and is
        // fetched again on each invoke.
        Object instance = SquireApp.Companion.getScope().getInstance(ErrorDelegate.class);
        Intrinsics.checkNotNullExpressionValue(instance, "scope.getInstance(ErrorDelegate::class.java)");
        ErrorDelegate errorDelegate = (ErrorDelegate) instance;
        // State to view: each feature state is mapped to a view model using the error delegate.
        lifecycleBuilder.bind(ConnectionKt.using(stateToView, new StateToViewModel(errorDelegate)));
        // View to feature: UI events become wishes through ViewEventToWish.
        lifecycleBuilder.bind(ConnectionKt.using(new Pair<>(this.view, this.interactor.feature), ViewEventToWish.INSTANCE));
        // View to router relay with no mapper, so the relay must accept the view's event type as
        // it is.
        lifecycleBuilder.bind(new Pair<>(this.view, this.interactor.rootRouteRelay));
        // View events mapped by ViewEventToRootEvent reach the single RootEventsConsumer.
        lifecycleBuilder.bind(ConnectionKt.using(new Pair<>(this.view, RootEventsConsumer.INSTANCE), ViewEventToRootEvent.INSTANCE));
        return Unit.INSTANCE;
    }
}
