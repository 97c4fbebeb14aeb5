package lorviDor;

import android.content.res.Resources;

import com.privovik.squire.ribs.booking_flow.choose_barber.feature.LorviDorFeature;
import com.privovik.squire.ribs.booking_flow.choose_barber.mapper.StateToViewModel;

import app.barber.labels.BarberWishLabels;
import mappers.EventToViewOutput;
import mappers.ViewEventToAction;

/**
 * Binds one view instance to the feature. It is created per view lifecycle by the interactor.
 */
public final class ViewStateBinder extends gw.l_2 implements fw.l_2 {
    public final LorviDorInteractor $interactor;
    public final LorviDorViewStates $view;

    public ViewStateBinder(LorviDorInteractor lorviDorInteractor, LorviDorViewStates lorviDorViewStates) {
        super(1);
        this.$interactor = lorviDorInteractor;
        this.$view = lorviDorViewStates;
    }

    @Override
    public Object invoke(Object o) {
        f7.b_2 binder = (f7.b_2) o;
        LorviDorFeature feature = this.$interactor.feature;
        uv.k_2 featureToView = new uv.k_2<>(feature, this.$view);
        Object instance = this.$interactor.scope.getInstance(Resources.class);
        // States become view models through a mapper that needs the scope's Resources for text and
        // dimensions.
        binder.b(a1.w_2.R(featureToView, new StateToViewModel((Resources) instance)));
        binder.b(a1.w_2.R(new uv.k_2<>(this.$view, this.$interactor.feature), ViewEventToAction.INSTANCE));
        // The same view events are also mapped and sent to BarberWishLabels, so every view event
        // reaches two consumers.
        binder.b(a1.w_2.R(new uv.k_2<>(this.$view, BarberWishLabels.INSTANCE), ViewEventToAction.INSTANCE));
        // Raw view events also go to the interactor's handler, with no mapping.
        binder.c(new uv.k_2<>(this.$view, this.$interactor.viewEvents));
        // Feature news is mapped into the view's output handler.
        binder.b(a1.w_2.R(new uv.k_2<>(this.$interactor.feature.q, this.$view.outputs()), EventToViewOutput.INSTANCE));
        return uv.q_2.a;
    }
}
