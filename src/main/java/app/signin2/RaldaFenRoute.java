/*
 * Routing lambda for the RaldaFen content configuration. invoke null-checks the BuildContext and
 * reads the build params through getBuildParams(). It then passes them with the context to the
 * builder returned by router.raldaFenBuilder() and returns the node that build creates.
 */
package app.signin2;

import com.privovik.squire.ribs.auth_flow.sign_in_flow.SignInFlowRouter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.badoo.ribs.core.builder.BuildContext;

/**
 * builds the auth choice child for a routing request; the configuration must be RaldaFen, or
 * invoke throws ClassCastException
 */
public final class RaldaFenRoute extends Lambda implements Function1 {

  public RaldaFenRoute(SignInFlowRouter router, SignInFlowRouter.Configuration configuration) {
    super(1);
    this.router = router;
    this.configuration = configuration;
  }

  public final SignInFlowRouter router;
  public final SignInFlowRouter.Configuration configuration;

  @Override
  public Object invoke(Object o) {
    var request = (BuildContext) o;
    Intrinsics.checkNotNullParameter(request, "it");
    var raldaFen = (SignInFlowRouter.Configuration.Content.RaldaFen) this.configuration;
    // Unlike the other routes, the params and the builder come through accessor calls rather than
    // field reads.
    var buildParams = raldaFen.getBuildParams();
    var node = router.raldaFenBuilder()
        .build(request, buildParams);
    return node;
  }
}
