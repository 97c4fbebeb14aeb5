/*
 * Fills the Toothpick module of the email sign-in scope. The build payload is bound as
 * AuthEmailBuildParams, and a flow-name string is bound under the FlowName qualifier, so that
 * objects created in that scope can have both injected.
 */
package app.signin;

import com.privovik.squire.ribs.auth_flow.sign_in_email.AuthEmailBuildParams;
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.FlowName;

import toothpick.config.Module;
import com.badoo.ribs.core.builder.BuildParams;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AuthEmailModuleConfigurator extends Lambda implements Function1 {
    public final BuildParams<AuthEmailBuildParams> buildParams;

    public AuthEmailModuleConfigurator(BuildParams<AuthEmailBuildParams> buildParams) {
        super(1);
        this.buildParams = buildParams;
    }

    @Override
    public Object invoke(Object o) {
        Module module = (Module) o;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        module.bind(AuthEmailBuildParams.class).toInstance(this.buildParams.getPayload());
        // Any String injected with the FlowName name in this scope receives "auth_flow".
        module.bind(String.class).withName(FlowName.class).toInstance("auth_flow");
        return Unit.INSTANCE;
    }

}
