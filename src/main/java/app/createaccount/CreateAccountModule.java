/*
 * Registers the dependency bindings for the create-account scope: a String qualified by FlowName
 * is bound to "auth_flow". The shared INSTANCE is applied as a Toothpick module when the builder
 * opens its scope.
 */
package app.createaccount;

import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.FlowName;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import toothpick.config.Module;

public final class CreateAccountModule extends Lambda<Unit> implements Function1<Module, Unit> {

    public static final CreateAccountModule INSTANCE = new CreateAccountModule();

    public CreateAccountModule() {
        super(1);
    }

    @Override public Unit invoke(final Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");

        module.bind(String.class)
            .withName(FlowName.class)
            .toInstance("auth_flow");

        return Unit.INSTANCE;
    }
}
