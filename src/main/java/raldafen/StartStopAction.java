package raldafen;

import app.mapper.w_2;

import app.signin3.SignInStateMapper;

public final class StartStopAction extends gw.l_2 implements fw.l_2<f7.b_2, uv.q_2> {
    public final RaldaFenInteractor interactor;
    public final RaldaFenView view;

    public StartStopAction(RaldaFenInteractor interactor, RaldaFenView view) {
        super(1);
        this.interactor = interactor;
        this.view = view;
    }

    @Override
    public uv.q_2 invoke(f7.b_2 lifecycle) {
        // Feature state is mapped to the view by SignInStateMapper, and the view is paired back
        // with the feature.
        lifecycle.b(w_2.R(new uv.k_2<>(interactor.feature, view), SignInStateMapper.INSTANCE));
        lifecycle.c(new uv.k_2<>(view, interactor.feature));
        return uv.q_2.a;
    }
}
