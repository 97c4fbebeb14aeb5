package app.addcard;

import app.mapper.w_2;

import com.privovik.squire.ribs.booking_flow.add_new_card.feature.AddNewCardFeature;

import gw.l_2;

import stdlib.core.q_2;

import app.addcard.bindings.ViewEventBinding;
import app.addcard.bindings.ViewEventHandlerBinding;
import app.addcard.bindings.ViewStateBinding;
import events2.ViewEventHandler;

/**
 * On each invocation, binds feature state to the view, and sends view events both to the feature
 * and to ViewEventHandler.
 */
public final class ViewStartStopBlock extends l_2 implements fw.l_2 {

    public final AddNewCardInteractor interactor;
    public final AddNewCardView view;

    @Override
    public Object invoke(Object o) {
        f7.b_2 it = (f7.b_2) o;
        gw.j_2.e(it, "$this$startStop");

        AddNewCardFeature feature = interactor.feature;
        it.b(w_2.R(
            new uv.k_2<>(feature, view),
            ViewStateBinding.INSTANCE
        ));

        it.b(w_2.R(
            new uv.k_2<>(view, interactor.feature),
            ViewEventBinding.INSTANCE
        ));

        it.b(w_2.R(
            new uv.k_2<>(view, ViewEventHandler.INSTANCE),
            ViewEventHandlerBinding.INSTANCE
        ));

        // Input is routed to the interactor's actions consumer, not straight to the feature.
        it.c(new uv.k_2<>(interactor.input, interactor.actions));

        return q_2.a;
    }

    public ViewStartStopBlock(AddNewCardInteractor interactor, AddNewCardView view) {
        super(1);
        this.interactor = interactor;
        this.view = view;
    }
}
