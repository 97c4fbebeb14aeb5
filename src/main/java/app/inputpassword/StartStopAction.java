package app.inputpassword;

import com.privovik.squire.ribs.auth_flow.signup_flow.input_password.feature.InputPasswordFeature;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.inputpassword.mappers.ViewMapper;

/**
 * Binds one PasswordView to the feature and to the interactor's actions consumer.
 */
public final class StartStopAction extends Lambda implements Function1<f7.b_2, Unit> {
  public final InputPasswordInteractor interactor;

  public final PasswordView view;

  public StartStopAction(InputPasswordInteractor interactor, PasswordView view) {
    super(1);
    this.interactor = interactor;
    this.view = view;
  }

  @Override
  public Unit invoke(f7.b_2 binder) {
    Intrinsics.checkNotNullParameter(binder, "$this$startStop");
    InputPasswordFeature feature = interactor.feature;
    PasswordView target = view;
    // Feature state reaches the view only after ViewMapper converts it.
    binder.b(a1.w_2.R(new Pair<>(feature, target), ViewMapper.INSTANCE));
    PasswordView source = view;
    InputPasswordFeature consumer = interactor.feature;
    // Each view action goes to the feature unconverted and, below, also to interactor.actions.
    binder.c(new Pair<>(source, consumer));
    PasswordView actionSource = view;
    ru.e_2 actions = interactor.actions;
    binder.c(new Pair<>(actionSource, actions));
    return Unit.INSTANCE;
  }
}
