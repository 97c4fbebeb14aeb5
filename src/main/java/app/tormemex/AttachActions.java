package app.tormemex;

import app.environment.EnvironmentStateMapper;

import com.privovik.squire.ribs.utility.choose_environment.feature.TormeMexFeature;

/**
 * Each pair lists its source first and its target second: view to feature, feature to view, then
 * view to featureOutput.
 */
public final class AttachActions
extends gw.l_2
implements fw.l_2 {
    public final TormeMexInteractor interactor;
    public final TormeMexView view;

    public AttachActions(TormeMexView tormeMexView, TormeMexInteractor tormeMexInteractor) {
        super(1);
        this.view = tormeMexView;
        this.interactor = tormeMexInteractor;
    }

    @Override
    public Object invoke(Object o) {
        f7.b_2 binder = (f7.b_2)o;
        gw.j_2.e(binder, "$this$startStop");
        TormeMexView view1 = this.view;
        TormeMexFeature feature = this.interactor.feature;
        binder.c(new uv.k_2<>(view1, feature));
        TormeMexFeature feature1 = this.interactor.feature;
        TormeMexView view2 = this.view;
        // This is the only view binding with a transform. Feature state goes through
        // EnvironmentStateMapper before it reaches the view.
        binder.b(a1.w_2.R(new uv.k_2<>(feature1, view2), EnvironmentStateMapper.INSTANCE));
        TormeMexView view3 = this.view;
        ru.e_2 relay = this.interactor.featureOutput;
        binder.c(new uv.k_2<>(view3, relay));
        return uv.q_2.a;
    }
}
