package app.inputpassword;

import android.view.ViewGroup;

import app.ribs.ChildContainerProvider;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class InputPasswordRouter extends q7.f_2<PasswordView> implements
    ChildContainerProvider {
  public InputPasswordRouter(final r7.b_2 buildParams,
      Function1<? super ViewGroup, ? extends PasswordView> viewFactory,
      InputPasswordInteractor interactor) {
    // Java requires super first, so the null checks below run only after the base constructor has
    // received buildParams and interactor.
    super(buildParams, viewFactory, null, interactor, null, 16, null);
    Intrinsics.checkNotNullParameter(buildParams, "buildParams");
    Intrinsics.checkNotNullParameter(interactor, "interactor");
  }
}
