package app.inputpassword;

import com.privovik.squire.ribs.auth_flow.signup_flow.input_password.feature.InputPasswordFeature;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.badoo.ribs.core.Node;
import com.badoo.ribs.core.builder.BuildParams;
import com.badoo.ribs.core.builder.SimpleBuilder;

public final class InputPasswordBuilder extends SimpleBuilder {
  public final InputPasswordComponent.ParentComponent dependency;
  public final boolean enabled;

  public InputPasswordBuilder(InputPasswordComponent.ParentComponent dependency, boolean enabled) {
    super(new InputPasswordComponent() {
    });
    Intrinsics.checkNotNullParameter(dependency, "dependency");
    this.dependency = dependency;
    this.enabled = enabled;
  }

  @Override
  public Node a(final BuildParams buildParams) {
    Intrinsics.checkNotNullParameter(buildParams, "buildParams");
    InputPasswordComponent.Module module = new InputPasswordComponent.Module(null, 1, null);
    // The feature is not built here; it is fetched from a sub-scope of the parent component opened
    // for InputPasswordComponent.
    Object object = dependency.parentComponent().openSubScope(InputPasswordComponent.class).getInstance(InputPasswordFeature.class);
    InputPasswordComponent.ParentComponent dep = dependency;
    Intrinsics.checkNotNullExpressionValue(object, "feature");
    // The interactor has to exist before the router, which takes it; input and output come
    // straight from the dependency.
    InputPasswordInteractor interactor = new InputPasswordInteractor(buildParams, dep.input(), dep.output(), (InputPasswordFeature)object);
    // object is reused and now holds the view factory made from enabled; the router calls it with
    // a ViewGroup.
    object = module.factory.invoke(enabled);
    return new InputPasswordRouter(buildParams, (Function1)object, interactor);
  }
}
