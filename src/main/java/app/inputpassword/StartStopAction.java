/*
 * The binding block run for each start-to-stop span of a view. It connects feature state to the
 * view through ViewMapper. It connects the view's action stream both straight to the feature and
 * to the interactor's actions consumer.
 */
package app.inputpassword;

import com.privovik.squire.ribs.auth_flow.signup_flow.input_password.feature.InputPasswordFeature;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.inputpassword.mappers.ViewMapper;
import com.badoo.mvicore.binder.Binder;
import com.badoo.mvicore.binder.ConnectionKt;
import io.reactivex.functions.Consumer;

public final class StartStopAction extends Lambda<Unit> implements Function1<Binder, Unit> {
  public final InputPasswordInteractor interactor;

  public final PasswordView view;

  public StartStopAction(InputPasswordInteractor interactor, PasswordView view) {
    super(1);
    this.interactor = interactor;
    this.view = view;
  }

  @Override
  public Unit invoke(Binder binder) {
    Intrinsics.checkNotNullParameter(binder, "$this$startStop");
    InputPasswordFeature feature = interactor.feature;
    PasswordView target = view;
    binder.bind(ConnectionKt.using(new Pair<>(feature, (Consumer<PasswordView.ViewState>) target), ViewMapper.INSTANCE));
    PasswordView source = view;
    InputPasswordFeature consumer = interactor.feature;
    // This binding and the next subscribe to the same view relay, so each view action reaches both
    // the feature and the actions consumer.
    binder.bind(new Pair<>(source, consumer));
    PasswordView actionSource = view;
    Consumer<InputPasswordFeature.Action> actions = interactor.actions;
    binder.bind(new Pair<>(actionSource, actions));
    return Unit.INSTANCE;
  }
}
