package raldafen;

import app.signin.SignInFeature;

import com.privovik.squire.ribs.auth_flow.kyc_flow.auth_choice.RaldaFenBuildParams;
import com.privovik.squire.ribs.auth_flow.kyc_flow.auth_choice.RaldaFenRouter;

public final class RaldaFenBuilder2 extends r7.c_2 {
    public final RaldaFenDependencies dependency;

    public RaldaFenBuilder2(RaldaFenDependencies dependency) {
        super(new q7.g_2() {});
        this.dependency = dependency;
    }

    @Override
    public q7.f_2 a(r7.b_2 buildParams) {
        // Only the builder's configuration and view factory are used below.
        RaldaFenBuilder builder = new RaldaFenBuilder(null, null, 3, null);
        // buildParams.a must be an RaldaFenBuildParams, or this cast throws.
        SignInFeature feature = new SignInFeature((RaldaFenBuildParams) buildParams.a);
        RaldaFenInteractor interactor = new RaldaFenInteractor(
                buildParams,
                dependency.input(),
                dependency.output(),
                feature
        );
        RaldaFenRouter router = new RaldaFenRouter(buildParams, builder.configuration);
        // The view factory is invoked with null, and its result is cast to fw.l_2 before the rib
        // is built.
        return new RaldaFenRib(buildParams, (fw.l_2) builder.viewFactory.invoke(null), router, interactor);
    }
}
