/*
 * Connects the input-password feature to the node's outside streams and to its view. On attach it
 * binds, for the node's create-to-destroy span, feature news to the output consumer through
 * OutputMapper, and parent input to the feature through InputMapper. When a view is created,
 * StartStopAction binds the view-side connections for that view's start-to-stop span. The actions
 * consumer is one of the targets StartStopAction feeds view actions to.
 */
package app.inputpassword;

import androidx.lifecycle.Lifecycle;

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
import app.ui.util.ComposeUtils;
import com.badoo.mvicore.binder.Binder;
import com.badoo.mvicore.binder.ConnectionKt;
import com.badoo.ribs.core.Interactor;
import com.badoo.ribs.core.builder.BuildParams;
import com.badoo.ribs.core.view.RibView;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

public final class InputPasswordInteractor extends Interactor {
  public final ObservableSource<InputPasswordComponent.Input> input;

  public final Consumer<InputPasswordComponent.Output> output;

  public final InputPasswordFeature feature;

  public final Consumer<InputPasswordFeature.Action> actions;

  public InputPasswordInteractor(final BuildParams buildParams,
      ObservableSource<InputPasswordComponent.Input> input, Consumer<InputPasswordComponent.Output> output,
      InputPasswordFeature feature) {
    super(buildParams, feature);
    Intrinsics.checkNotNullParameter(buildParams, "buildParams");
    Intrinsics.checkNotNullParameter(input, "input");
    Intrinsics.checkNotNullParameter(output, "output");
    Intrinsics.checkNotNullParameter(feature, "feature");
    this.input = input;
    this.output = output;
    this.feature = feature;
    // Built once per interactor and shared by every view binding, so actions from each successive
    // view reach the same consumer.
    actions = new DispatchingConsumer(this, 5);
  }

  @Override
  public void onAttach(Lifecycle ribLifecycle, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(ribLifecycle, "ribLifecycle");
    final class CreateDestroyBlock extends Lambda<Unit> implements Function1<Binder, Unit> {
      public CreateDestroyBlock() {
        super(1);
      }

      @Override
      public Unit invoke(Binder binder) {
        Intrinsics.checkNotNullParameter(binder, "$this$createDestroy");
        InputPasswordInteractor interactor = InputPasswordInteractor.this;
        ObservableSource news = interactor.feature.getNews();
        Consumer output = interactor.output;
        binder.bind(ConnectionKt.using(new Pair(news, output), OutputMapper.INSTANCE));
        InputPasswordInteractor owner = InputPasswordInteractor.this;
        ObservableSource input = owner.input;
        InputPasswordFeature feature = owner.feature;
        binder.bind(ConnectionKt.using(new Pair(input, feature), InputMapper.INSTANCE));
        return Unit.INSTANCE;
      }
    }

    // Registered on the node lifecycle rather than a view lifecycle, so these two connections do
    // not depend on a view existing.
    ComposeUtils.bindCreateDestroy(ribLifecycle, new CreateDestroyBlock());
  }

  @Override
  public void onViewCreated(RibView view, Lifecycle viewLifecycle) {
    // The cast comes before the null checks, so a view that is not a PasswordView throws
    // ClassCastException before any binding is set up.
    PasswordView passwordView = (PasswordView)view;
    Intrinsics.checkNotNullParameter(passwordView, "view");
    Intrinsics.checkNotNullParameter(viewLifecycle, "viewLifecycle");
    // Tied to the view lifecycle; each created view gets its own StartStopAction bound to the same
    // feature and actions consumer.
    ComposeUtils.bindStartStop(viewLifecycle, new StartStopAction(this, passwordView));
  }
}
