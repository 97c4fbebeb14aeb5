package raldafen;

import android.view.ViewGroup;

import com.privovik.squire.ribs.auth_flow.kyc_flow.auth_choice.RaldaFenBuildParams;
import com.privovik.squire.ribs.auth_flow.kyc_flow.auth_choice.RaldaFenRouter;

import fw.l_2;

public final class RaldaFenRib extends q7.f_2<RaldaFenView> {

    public RaldaFenRib(r7.b_2<RaldaFenBuildParams> buildParams,
                         l_2<? super ViewGroup, ? extends RaldaFenView> viewFactory,
                         RaldaFenRouter router,
                         RaldaFenInteractor interactor) {
        // The trailing null, 16 and null are passed to q7.f_2 unchanged.
        super(buildParams, viewFactory, router, interactor, null, 16, null);
    }
}
