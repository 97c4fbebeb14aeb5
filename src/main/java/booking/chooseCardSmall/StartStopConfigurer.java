package booking.chooseCardSmall;

import booking.chooseCardSmall.mapper.RoutingBinding;
import booking.chooseCardSmall.mapper.ViewEventBinding;
import booking.chooseCardSmall.mapper.ViewStateBinding;
import booking.chooseCardSmall.signal.ChooseCardSmallSignal;

/**
 * View-lifecycle bindings: feature state to the view, view events to the feature, view routing
 * signals, and parent input to the view-model handler.
 */
public final class StartStopConfigurer extends gw.l_2 implements fw.l_2 {

    public final ChooseCardSmallInteractor interactor;
    public final ChooseCardSmallView view;

    public StartStopConfigurer(ChooseCardSmallInteractor interactor, ChooseCardSmallView view) {
        super(1);
        this.interactor = interactor;
        this.view = view;
    }

    @Override
    public Object invoke(Object o) {
        f7.b_2 builder = (f7.b_2) o;
        gw.j_2.e(builder, "$this$startStop");
        builder.b(a1.w_2.R(new uv.k_2<>(interactor.feature, view), ViewStateBinding.INSTANCE));

        builder.b(a1.w_2.R(new uv.k_2<>(view, interactor.feature), ViewEventBinding.INSTANCE));

        builder.b(a1.w_2.R(new uv.k_2<>(view, ChooseCardSmallSignal.INSTANCE), RoutingBinding.INSTANCE));

        // Parent input reaches viewModel only while these bindings are active.
        builder.c(new uv.k_2<>(interactor.input, interactor.viewModel));
        return uv.q_2.a;
    }
}
