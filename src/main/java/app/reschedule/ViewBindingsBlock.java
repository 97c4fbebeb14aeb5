/*
 * Binder block that connects one RescheduleViewModel to the interactor's feature and handlers.
 * RescheduleInteractor.onViewCreated builds it with that view. Each call binds the feature's
 * output into the view and sends the view's events out to three places.
 */
package app.reschedule;

import com.badoo.mvicore.binder.Binder;
import com.badoo.mvicore.binder.ConnectionKt;
import io.reactivex.functions.Consumer;


import com.privovik.squire.ribs.appointment_details_flow.reschedule.feature.RescheduleFeature;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.reschedule.FeatureToView;
import app.reschedule.ViewToEventConsumer;
import app.reschedule.ViewToFeature;

import kotlin.Pair;
import kotlin.Unit;

import events.ViewEventConsumer;

/**
 * Bindings between the feature and the view that live from start to stop of the view.
 */
public final class ViewBindingsBlock extends Lambda implements Function1 {
    public final RescheduleInteractor interactor;
    public final RescheduleViewModel view;

    public ViewBindingsBlock(RescheduleInteractor rescheduleInteractor, RescheduleViewModel rescheduleViewModel) {
        super(1);
        this.interactor = rescheduleInteractor;
        this.view = rescheduleViewModel;
    }

    @Override
    public Object invoke(Object o) {
        Binder binder = (Binder) o;
        Intrinsics.checkNotNullParameter(binder, "$this$startStop");
        RescheduleFeature rescheduleFeature = this.interactor.feature;
        RescheduleViewModel view = this.view;
        // FeatureToView transforms the feature's output before the view consumes it.
        binder.bind(ConnectionKt.using(new Pair<>(rescheduleFeature, view), FeatureToView.INSTANCE));
        binder.bind(ConnectionKt.using(new Pair<>(view, this.interactor.feature), ViewToFeature.INSTANCE));
        // View events fan out in three ways: through ViewToFeature to the feature, through
        // ViewToEventConsumer to the shared ViewEventConsumer, and unchanged to
        // interactor.viewEvents below. A transformer may drop an event, so a given event does not
        // always reach all three.
        binder.bind(ConnectionKt.using(new Pair<>(view, ViewEventConsumer.INSTANCE), ViewToEventConsumer.INSTANCE));
        Consumer viewEvents = this.interactor.viewEvents;
        binder.bind(new Pair(view, viewEvents));
        return Unit.INSTANCE;
    }
}
