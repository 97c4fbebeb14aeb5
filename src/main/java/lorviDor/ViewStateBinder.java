/*
 * Binder block that the interactor runs on the view lifecycle, making five connections. Feature
 * state reaches the view through StateToViewModel, and view events reach the feature through
 * ViewEventToAction. The same mapped events also go to BarberWishLabels, raw view events go to the
 * interactor's viewEvents handler, and feature news reaches the view's outputs through
 * EventToViewOutput.
 */
package lorviDor;

import android.content.res.Resources;

import com.privovik.squire.ribs.booking_flow.choose_barber.feature.LorviDorFeature;
import com.privovik.squire.ribs.booking_flow.choose_barber.mapper.StateToViewModel;

import app.barber.labels.BarberWishLabels;
import lorviDor.EventToViewOutput;
import lorviDor.ViewEventToAction;
import com.badoo.mvicore.binder.Binder;
import com.badoo.mvicore.binder.ConnectionKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ViewStateBinder extends Lambda implements Function1 {
    public final LorviDorInteractor $interactor;
    public final LorviDorViewStates $view;

    public ViewStateBinder(LorviDorInteractor lorviDorInteractor, LorviDorViewStates lorviDorViewStates) {
        super(1);
        this.$interactor = lorviDorInteractor;
        this.$view = lorviDorViewStates;
    }

    @Override
    public Object invoke(Object o) {
        Binder binder = (Binder) o;
        LorviDorFeature feature = this.$interactor.feature;
        Pair featureToView = new Pair<>(feature, this.$view);
        // Resources are fetched from the interactor's scope and given to StateToViewModel, which
        // maps feature state to view state.
        Object instance = this.$interactor.scope.getInstance(Resources.class);
        binder.bind(ConnectionKt.using(featureToView, new StateToViewModel((Resources) instance)));
        binder.bind(ConnectionKt.using(new Pair<>(this.$view, this.$interactor.feature), ViewEventToAction.INSTANCE));
        // Every view event is mapped with the same ViewEventToAction transformer and delivered to
        // BarberWishLabels as well as to the feature.
        binder.bind(ConnectionKt.using(new Pair(this.$view, BarberWishLabels.INSTANCE), ViewEventToAction.INSTANCE));
        binder.bind(new Pair<>(this.$view, this.$interactor.viewEvents));
        binder.bind(ConnectionKt.using(new Pair<>(this.$interactor.feature.getNews(), this.$view.outputs()), EventToViewOutput.INSTANCE));
        return Unit.INSTANCE;
    }
}
