package app.signin2;

import android.view.ViewGroup;

import com.privovik.squire.ribs.auth_flow.sign_in_flow.SignInFlowBuildParams;
import com.privovik.squire.ribs.auth_flow.sign_in_flow.SignInFlowRouter;

import kotlin.jvm.functions.Function1;

import com.badoo.ribs.core.Node;

import com.badoo.ribs.core.builder.BuildParams;

import kotlin.collections.CollectionsKt;

public final class SignInFlowNode extends Node<SignInFlowView> {

  public SignInFlowNode(
      BuildParams<SignInFlowBuildParams> buildParams,
      Function1<? super ViewGroup, ? extends SignInFlowView> viewFactory,
      SignInFlowRouter router,
      SignInFlowInteractor interactor
  ) {
    super(buildParams, viewFactory, router, interactor);
  }

  /**
   * d() returns true as soon as the child from CollectionsKt.P(x) returns true; a null child or false falls
   * back to super.d()
   */
  @Override
  public boolean handleBackPress() {
    var lastChild = CollectionsKt.lastOrNull(getChildren());

    if (lastChild != null && lastChild.handleBackPress()) {
      return true;
    }
    return super.handleBackPress();
  }
}
