/*
 * Coordinates the sign-in flow. It owns the flow feature, the parent's link stream and result
 * consumer, one BehaviorRelay per child input and one consumer per child output, which the
 * dependency adapters hand to the children. Within the create-destroy binding, feature news goes
 * to the parent's consumer through CreateDestroyMapper and, unmapped, to stateOutputs, and parent
 * links become feature input through SignInStateMapper. Within the start-stop binding,
 * ViewAttachAction connects the feature and the view both ways. The builder assigns the router
 * after construction, and getRouter throws if it is read before then.
 */
package app.signin2;

import com.badoo.mvicore.binder.ConnectionKt;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import app.auth.actions.ActionConsumer;
import app.callbacks2.ScreenEventDispatcher;
import app.feature.handlers.DispatchingConsumer;
import app.feature.handlers.FeatureEffectHandler;
import app.feature.handlers.FeatureEventHandler;
import app.signin.EmailSignInContract;

import raldafen.RaldaFenState;

import com.privovik.squire.ribs.auth_flow.sign_in_flow.SignInFlowBuildParams;
import com.privovik.squire.ribs.auth_flow.sign_in_flow.SignInFlowRouter;

import app.ui.util.ComposeUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.ObservableSource;

import com.badoo.ribs.core.Interactor;

import com.badoo.ribs.core.builder.BuildParams;

import requiredinfo.RequiredInformationState;
import requiredinfo.RequiredInformationOutput;

import ribs.signinphone.SignInPhoneContract;

import io.reactivex.functions.Consumer;

import signin.mapping.CreateDestroyMapper;
import signin.mapping.SignInStateMapper;

import kotlin.Pair;
import kotlin.Unit;
import com.badoo.mvicore.binder.Binder;
import com.badoo.ribs.core.view.RibView;
import com.jakewharton.rxrelay2.BehaviorRelay;

public final class SignInFlowInteractor extends Interactor {

  public static final int NO_FLAGS = 0;

  public SignInFlowInteractor(
      BuildParams<SignInFlowBuildParams> buildParams,
      ObservableSource<SignInFlow.SignInFlowLink> input,
      Consumer<SignInFlow.SignInFlowResult> output,
      signin.flow.SignInFlow feature
  ) {
    super(buildParams, feature);

    this.inputs = input;
    this.outputs = output;
    this.feature = feature;
  }

  public final ObservableSource<SignInFlow.SignInFlowLink> inputs;
  public final Consumer<SignInFlow.SignInFlowResult> outputs;

  public final signin.flow.SignInFlow feature;

  /**
   * The relays start empty; a new subscriber first gets the most recent accepted value, if any,
   * and then every later one.
   */
  public final BehaviorRelay<RequiredInformationState> raldaFenRelay = BehaviorRelay.create();
  public final BehaviorRelay<EmailSignInContract.Intent> emailRelay = BehaviorRelay.create();
  public final BehaviorRelay<SignInPhoneContract.Wish> phoneRelay = BehaviorRelay.create();

  public SignInFlowRouter router;
  public final Consumer<signin.flow.SignInFlow.Navigation> stateOutputs =
      new ScreenEventDispatcher(this, 2);
  public final Consumer<RaldaFenState> choiceOutputs =
      new FeatureEventHandler(this, 3);
  public final Consumer<EmailSignInContract.Outcome> emailOutputs =
      new FeatureEffectHandler(this, 3);
  public final Consumer<SignInPhoneContract.Outcome> phoneOutputs =
      new DispatchingConsumer(this, 4);
  public final Consumer<RequiredInformationOutput> passwordOutputs =
      new ActionConsumer(this, 8);

  @Override
  public void onAttach(
      Lifecycle ribLifecycle,
      Bundle bundle
  ) {
    // ComposeUtils.bindCreateDestroy hands this lambda a Binder tied to ribLifecycle, and the
    // three connections below are made on it.
    ComposeUtils.bindCreateDestroy(
        ribLifecycle,
        (Function1<Binder, Unit>) createDestroy -> {
          var featureEffects = ConnectionKt.using(
              new Pair<>(this.feature.getNews(), this.outputs),
              CreateDestroyMapper.INSTANCE
          );
          createDestroy.bind(featureEffects);
          // News feeds two connections, so each news item reaches both the parent consumer and
          // stateOutputs.
          var binder = new Pair<>(this.feature.getNews(), this.stateOutputs);
          createDestroy.bind(binder);
          // Links from the parent pass through SignInStateMapper before they reach the feature.
          var featureEvents = ConnectionKt.using(new Pair<>(this.inputs, this.feature), SignInStateMapper.INSTANCE);
          createDestroy.bind(featureEvents);
          return Unit.INSTANCE;
        }
    );
  }

  @Override
  public void onViewCreated(
      RibView view,
      Lifecycle viewLifecycle
  ) {
    var signInFlowView = (SignInFlowView) view;

    // The view must be a SignInFlowView; ViewAttachAction gets the binder for viewLifecycle's
    // start-stop window.
    ComposeUtils.bindStartStop(viewLifecycle, new ViewAttachAction(this, signInFlowView));
  }

  public final SignInFlowRouter getRouter() {
    var router = this.router;

    if (router != null) {
      return router;
    }

    // This call always throws, so the throw null after it is never reached.
    Intrinsics.throwUninitializedPropertyAccessException("router");
    throw null;
  }
}
