package app.inputpassword;

import androidx.lifecycle.q_2;

import android.os.Bundle;

import com.privovik.squire.ribs.auth_flow.signup_flow.input_password.feature.InputPasswordFeature;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.feature.handlers.DispatchingConsumer;

import app.inputpassword.mappers.InputMapper;
import app.inputpassword.mappers.OutputMapper;

/**
 * Connects the password feature to the parent's input and output and to the view. View actions
 * also reach actions.
 */
public final class InputPasswordInteractor extends q7.d_2 {
  public final nu.m_2<InputPasswordComponent.Input> input;

  public final ru.e_2<InputPasswordComponent.Output> output;

  public final InputPasswordFeature feature;

  public final ru.e_2<InputPasswordFeature.Action> actions;

  public InputPasswordInteractor(final r7.b_2 buildParams,
      nu.m_2<InputPasswordComponent.Input> input, ru.e_2<InputPasswordComponent.Output> output,
      InputPasswordFeature feature) {
    super(buildParams, feature);
    Intrinsics.checkNotNullParameter(buildParams, "buildParams");
    Intrinsics.checkNotNullParameter(input, "input");
    Intrinsics.checkNotNullParameter(output, "output");
    Intrinsics.checkNotNullParameter(feature, "feature");
    this.input = input;
    this.output = output;
    this.feature = feature;
    actions = new DispatchingConsumer(this, 5);
  }

  @Override
  public void f(q_2 ribLifecycle, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(ribLifecycle, "ribLifecycle");
    final class CreateDestroyBlock extends Lambda implements Function1<f7.b_2, Unit> {
      public CreateDestroyBlock() {
        super(1);
      }

      @Override
      public Unit invoke(f7.b_2 binder) {
        Intrinsics.checkNotNullParameter(binder, "$this$createDestroy");
        InputPasswordInteractor interactor = InputPasswordInteractor.this;
        jv.b_2 news = interactor.feature.news;
        ru.e_2 output = interactor.output;
        // Feature news reaches the parent's output only after OutputMapper converts it.
        binder.b(a1.w_2.R(new Pair<>(news, output), OutputMapper.INSTANCE));
        InputPasswordInteractor owner = InputPasswordInteractor.this;
        nu.m_2 input = owner.input;
        InputPasswordFeature feature = owner.feature;
        // Parent input reaches the feature only after InputMapper converts it.
        binder.b(a1.w_2.R(new Pair<>(input, feature), InputMapper.INSTANCE));
        return Unit.INSTANCE;
      }
    }

    // These two connections belong to the createDestroy block, apart from the view bindings made
    // in g.
    e.c_2.g(ribLifecycle, new CreateDestroyBlock());
  }

  @Override
  public void g(d8.a_2 view, q_2 viewLifecycle) {
    PasswordView passwordView = (PasswordView)view;
    Intrinsics.checkNotNullParameter(passwordView, "view");
    Intrinsics.checkNotNullParameter(viewLifecycle, "viewLifecycle");
    // Each call binds the view it is given, through StartStopAction on the view lifecycle.
    e.c_2.w(viewLifecycle, new StartStopAction(this, passwordView));
  }
}
