/*
 * Text-change callback for the password field: each new string is wrapped in a TextChanged action
 * and pushed into the owning view's relay, so the feature receives every edit as it happens.
 */
package app.inputpassword;

import com.privovik.squire.ribs.auth_flow.signup_flow.input_password.feature.InputPasswordFeature;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PasswordTextListener extends Lambda<Unit> implements Function1<String, Unit> {
  public final InputPasswordView owner;

  public PasswordTextListener(InputPasswordView owner) {
    super(1);
    this.owner = owner;
  }

  @Override
  public Unit invoke(String it) {
    Intrinsics.checkNotNullParameter(it, "it");
    owner.inputRelay.accept(new InputPasswordFeature.Action.TextChanged(it));
    return Unit.INSTANCE;
  }
}
