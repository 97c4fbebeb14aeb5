package raldafen;

import app.signin.SignInFeature;

import com.privovik.squire.ribs.auth_flow.kyc_flow.auth_choice.RaldaFenBuildParams;
import com.privovik.squire.ribs.auth_flow.kyc_flow.auth_choice.RaldaFenRouter;
import com.badoo.ribs.core.Node;
import com.badoo.ribs.core.Rib;
import com.badoo.ribs.core.builder.BuildParams;
import com.badoo.ribs.core.builder.Builder;
import kotlin.jvm.functions.Function1;

public final class RaldaFenBuilder2 extends Builder {
    public final RaldaFenDependencies dependency;

    public RaldaFenBuilder2(RaldaFenDependencies dependency) {
        super(new Rib() {});
        this.dependency = dependency;
    }

    @Override
    public Node build(BuildParams buildParams) {
        // Only the builder's configuration and view factory are used below.
        RaldaFenBuilder builder = new RaldaFenBuilder();
        // buildParams.getPayload() must be an RaldaFenBuildParams, or this cast throws.
        SignInFeature feature = new SignInFeature((RaldaFenBuildParams) buildParams.getPayload());
        RaldaFenInteractor interactor = new RaldaFenInteractor(
                buildParams,
                dependency.input(),
                dependency.output(),
                feature
        );
        RaldaFenRouter router = new RaldaFenRouter(buildParams, builder.configuration);
        // The view factory is invoked with null, and its result is cast to Function1 before the rib
        // is built.
        return new RaldaFenRib(buildParams, (Function1) builder.viewFactory.invoke(null), router, interactor);
    }
}
