/*
 * Toothpick module body that binds a String qualified by FlowName to the constant "auth_flow" and
 * returns Unit. IxteNexBuilder installs the shared INSTANCE into its sub-scope, so
 * FlowName-qualified String lookups made in that scope resolve to this value.
 */
package garvarix;

import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.FlowName;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import toothpick.config.Module;

import kotlin.Unit;

public final class AuthFlowModule extends Lambda implements Function1 {

    public static final AuthFlowModule INSTANCE = new AuthFlowModule();

    public AuthFlowModule() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Module receiver = (Module)o;
        Intrinsics.checkNotNullParameter(receiver, "$this$module");
		receiver.bind(String.class).withName(FlowName.class).toInstance("auth_flow");
		return Unit.INSTANCE;
    }
}
