/*
 * A Node for the password screen. It passes build params, the view factory and the interactor
 * straight to the Node constructor, with null as the third argument, and adds only null checks.
 */
package app.inputpassword;

import android.view.ViewGroup;

import app.ribs.ChildContainerProvider;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.badoo.ribs.core.Node;
import com.badoo.ribs.core.builder.BuildParams;

public final class InputPasswordRouter extends Node<PasswordView> implements
    ChildContainerProvider {
  public InputPasswordRouter(final BuildParams buildParams,
      Function1<? super ViewGroup, ? extends PasswordView> viewFactory,
      InputPasswordInteractor interactor) {
    super(buildParams, viewFactory, null, interactor);
    Intrinsics.checkNotNullParameter(buildParams, "buildParams");
    Intrinsics.checkNotNullParameter(interactor, "interactor");
  }
}
