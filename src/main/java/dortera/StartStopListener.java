package dortera;

import transformers.StateToViewModel;

/**
 * Bindings that hold only while the view lifecycle is between start and stop.
 */
public final class StartStopListener extends gw.l_2 implements fw.l_2 {
    public final DorteRaInteractor interactor;
    public final DorteRaView view;

    public StartStopListener(DorteRaInteractor dorteRaInteractor, DorteRaView dorteRaView) {
        super(1);
        this.interactor = dorteRaInteractor;
        this.view = dorteRaView;
    }

    @Override
    public Object invoke(Object o) {
        f7.b_2 lifecycleBuilder = (f7.b_2) o;
        gw.j_2.e(lifecycleBuilder, "$this$startStop");
        // Feature state reaches the view as a ViewModel through StateToViewModel.
        lifecycleBuilder.b(a1.w_2.R(new uv.k_2<>(this.interactor.feature, this.view), StateToViewModel.INSTANCE));
        lifecycleBuilder.c(new uv.k_2<>(this.view, this.interactor.feature));
        // Input goes to featureCallback here, in addition to the feature binding made at rib
        // creation.
        lifecycleBuilder.c(new uv.k_2<>(this.interactor.input, this.interactor.featureCallback));
        return uv.q_2.a;
    }
}
