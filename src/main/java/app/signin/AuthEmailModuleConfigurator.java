package app.signin;

import com.privovik.squire.ribs.auth_flow.sign_in_email.AuthEmailBuildParams;
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.FlowName;

import toothpick.config.Module;

public final class AuthEmailModuleConfigurator extends gw.l_2 implements fw.l_2 {
    public final r7.b_2<AuthEmailBuildParams> buildParams;

    /**
     * Binds this screen's build params and flow name into the child scope.
     */
    public AuthEmailModuleConfigurator(r7.b_2<AuthEmailBuildParams> buildParams) {
        super(1);
        this.buildParams = buildParams;
    }

    @Override
    public Object invoke(Object o) {
        Module module = (Module) o;
        gw.j_2.e(module, "$this$module");
        // Binds the payload of the build params, so dependents receive it directly.
        module.bind(AuthEmailBuildParams.class).toInstance(this.buildParams.a);
        // The FlowName qualifier keeps this binding apart from other String bindings.
        module.bind(String.class).withName(FlowName.class).toInstance("auth_flow");
        return uv.q_2.a;
    }

}
