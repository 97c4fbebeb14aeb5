/*
 * The RIBs node for phone sign-in. It passes the build params, the view factory, the router and
 * the interactor to Node, which drives them.
 */
package ribs.signinphone;

import android.view.ViewGroup;

import com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone.SignInPhoneBuildParams;
import com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone.SignInPhoneRouter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.badoo.ribs.core.builder.BuildParams;
import com.badoo.ribs.core.Node;

public final class SignInPhoneRouting extends Node<SignInPhoneView> {
  public SignInPhoneRouting(BuildParams<SignInPhoneBuildParams> buildParams, Function1<? super ViewGroup, ? extends SignInPhoneView> viewFactory, SignInPhoneRouter router, SignInPhoneInteractor interactor) {
    super(buildParams, viewFactory, router, interactor);
    Intrinsics.checkNotNullParameter(buildParams, "buildParams");
    Intrinsics.checkNotNullParameter(router, "router");
    Intrinsics.checkNotNullParameter(interactor, "interactor");
  }
}
