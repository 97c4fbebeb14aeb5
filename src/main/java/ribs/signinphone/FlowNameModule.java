/*
 * A Toothpick module-configuration function that binds the String "auth_flow" under the FlowName
 * qualifier. SignInPhoneBuilder installs it into its child scope.
 */
package ribs.signinphone;

import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.FlowName;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import toothpick.config.Module;

public final class FlowNameModule extends Lambda implements Function1 {
  public static final FlowNameModule INSTANCE = new FlowNameModule();

  public FlowNameModule() {
    super(1);
  }

  @Override
  public Object invoke(Object object0) {
    Module module = (Module)object0;
    Intrinsics.checkNotNullParameter(module, "$this$module");
    // Only String requests qualified with FlowName receive this value; unqualified String
    // injections are not affected.
    module.bind(String.class).withName(FlowName.class).toInstance("auth_flow");
    return Unit.INSTANCE;
  }
}
