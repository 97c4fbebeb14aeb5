/*
 * Assembles the phone sign-in rib for a single build call from the parent dependency. It opens a
 * child Toothpick scope and installs the flow-name binding, then pulls SignInApi and analytics
 * from that scope. Next it creates the feature, interactor, router and SignInPhoneRouting node in
 * that order, since each later object takes the earlier ones. Finally the scope is tied to the
 * node, so it is closed when the node is destroyed.
 */
package ribs.signinphone;

import com.privovik.squire.data.network.apis.SignInApi;
import com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone.SignInPhoneBuildParams;
import com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone.SignInPhoneRouter;
import com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone.analytics.SignInPhoneAnalytics;

import auth.signin.phone.SignInPhoneFeature;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;
import com.badoo.ribs.core.builder.BuildParams;
import com.badoo.ribs.core.builder.Builder;
import com.badoo.ribs.core.Node;
import io.reactivex.ObservableSource;

import toothpick.Scope;
import toothpick.ktp.binding.BindingExtensionKt;
import toothpick.smoothie.lifecycle.LifecycleUtilExtensionKt;

public final class SignInPhoneBuilder extends Builder {
  public final SignInPhoneContract.SignInPhoneDependency dependency;

  public SignInPhoneBuilder(SignInPhoneContract.SignInPhoneDependency dependency) {
    // The super constructor receives an empty anonymous SignInPhoneContract instance.
    super(new SignInPhoneContract() {});
    Intrinsics.checkNotNullParameter(dependency, "dependency");
    this.dependency = dependency;
  }

  @Override // Builder
  public Node build(BuildParams buildParams) {
    Intrinsics.checkNotNullParameter(buildParams, "buildParams");
    // The sub-scope is keyed on SignInPhoneContract under the parent's scope, so lookups that miss
    // here fall back to the parent scope.
    Scope providedScope = this.dependency.getScope().openSubScope(SignInPhoneContract.class);
    // Installed before any getInstance call, so anything resolved from this scope can see the
    // FlowName-qualified string.
    providedScope.installModules(BindingExtensionKt.module(FlowNameModule.INSTANCE));
    SignInPhoneContract.SignInPhoneRouterConfig signInPhoneRouterConfig = new SignInPhoneContract.SignInPhoneRouterConfig(null, null, 3, null);
    // The payload must be a SignInPhoneBuildParams; any other payload type throws
    // ClassCastException here.
    SignInPhoneBuildParams signInPhoneBuildParams = (SignInPhoneBuildParams)buildParams.getPayload();
    Object instance = providedScope.getInstance(SignInApi.class);
    Intrinsics.checkNotNullExpressionValue(instance, "scope.getInstance(SignInApi::class.java)");
    SignInPhoneFeature signInPhoneFeature = new SignInPhoneFeature(signInPhoneBuildParams, (SignInApi)instance);
    ObservableSource<SignInPhoneContract.Input> input = this.dependency.getInput();
    Consumer<SignInPhoneContract.Output> output = this.dependency.getOutput();
    Object analyticsInstance = providedScope.getInstance(SignInPhoneAnalytics.class);
    Intrinsics.checkNotNullExpressionValue(analyticsInstance, "scope.getInstance(SignIn\u2026oneAnalytics::class.java)");
    // The interactor gets the parent's input and output streams along with the feature, so it can
    // connect them when attached.
    SignInPhoneInteractor signInPhoneInteractor = new SignInPhoneInteractor(buildParams, input, output, signInPhoneFeature, (SignInPhoneAnalytics)analyticsInstance);
    SignInPhoneRouter signInPhoneRouter = new SignInPhoneRouter(buildParams, signInPhoneRouterConfig.anchors);
    // The config's view factory is invoked with null to obtain the function that builds a
    // SignInPhoneView from a parent ViewGroup; the node calls that function when it needs its
    // view.
    Node<SignInPhoneView> signInPhoneRouting = new SignInPhoneRouting(buildParams, (Function1)signInPhoneRouterConfig.viewFactory.invoke(null), signInPhoneRouter, signInPhoneInteractor);
    // The node serves as the lifecycle owner, and its destroy event closes providedScope along
    // with the objects it holds.
    LifecycleUtilExtensionKt.closeOnDestroy(providedScope, signInPhoneRouting);
    return signInPhoneRouting;
  }
}
