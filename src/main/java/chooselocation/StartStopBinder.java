package chooselocation;

import app.booking.chooselocation3.ChooseLocationWishLabels;
import app.chooselocation.ChooseLocationStateMapper;

/**
 * Start-stop bindings. State reaches the view through the mapper, view events reach the feature,
 * feature news reaches the view, and view events also go to the wish labels.
 */
public final class StartStopBinder extends gw.l_2 implements fw.l_2 {
    public final ChooseLocationInteractor interactor;
    public final ChooseLocationContract view;

    public StartStopBinder(ChooseLocationInteractor chooseLocationInteractor, ChooseLocationContract chooseLocationContract) {
        super(1);
        this.interactor = chooseLocationInteractor;
        this.view = chooseLocationContract;
    }

    @Override // fw.l_2
    public Object invoke(Object obj) {
        f7.b_2 lifecycleBuilder = (f7.b_2) obj;
        gw.j_2.e(lifecycleBuilder, "$this$startStop");
        lifecycleBuilder.b(a1.w_2.R(new uv.k_2<>(this.interactor.feature, this.view), new ChooseLocationStateMapper()));
        lifecycleBuilder.c(new uv.k_2<>(this.view, this.interactor.feature));
        lifecycleBuilder.c(new uv.k_2<>(this.interactor.feature.q, this.view.newsConsumer()));
        ChooseLocationContract view = this.view;
        lifecycleBuilder.c(new uv.k_2<>(view, ChooseLocationWishLabels.INSTANCE));
        return uv.q_2.a;
    }
}
