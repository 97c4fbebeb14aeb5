/*
 * Module body for the lookup scope: it binds String qualified by FlowName to the constant
 * "auth_flow", so anything in the scope that injects that named string receives it.
 * ValriNixBuilder installs the single shared INSTANCE.
 */
package app.valrinix;

import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.FlowName;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import toothpick.config.Module;

public final class ValriNixModuleConfig extends Lambda implements Function1 {
    public static final ValriNixModuleConfig INSTANCE = new ValriNixModuleConfig();

    public ValriNixModuleConfig() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Module module = (Module) obj;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        module.bind(String.class).withName(FlowName.class).toInstance("auth_flow");
        return Unit.INSTANCE;
    }
}
