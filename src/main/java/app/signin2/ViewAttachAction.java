/*
 * Body of the start-stop binding for the flow view. invoke takes the Binder, connects the
 * feature's output to the view through StartStopMapper, and connects the view's Wish stream
 * straight into the feature. Both connections are made on the binder that SignInFlowInteractor
 * gets for the view lifecycle.
 */
package app.signin2;

import com.badoo.mvicore.binder.ConnectionKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import signin.mapping.StartStopMapper;

import kotlin.Pair;
import kotlin.Unit;
import com.badoo.mvicore.binder.Binder;

public final class ViewAttachAction extends Lambda implements Function1 {

  public ViewAttachAction(SignInFlowInteractor interactor, SignInFlowView view) {
    super(1);
    this.interactor = interactor;
    this.view = view;
  }

  public final SignInFlowInteractor interactor;
  public final SignInFlowView view;

  @Override
  public Object invoke(Object o) {
    var lifecycle = (Binder) o;
    var metadata =
        ConnectionKt.using(new Pair<>(this.interactor.feature, this.view), StartStopMapper.INSTANCE);
    lifecycle.bind(metadata);

    // No mapper is used here because the view already emits the feature's Wish type.
    var flowEffects = new Pair<>(this.view, this.interactor.feature);

    lifecycle.bind(flowEffects);
    return Unit.INSTANCE;
  }
}
