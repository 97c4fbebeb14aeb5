package account.events;

import app.settings.password.PasswordStore;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.badoo.ribs.core.Node;
import com.badoo.ribs.core.Rib;
import com.badoo.ribs.core.builder.BuildParams;
import com.badoo.ribs.core.builder.SimpleBuilder;

public final class EditPasswordBuilder extends SimpleBuilder {

	public final EditPasswordDependency dependency;

	public EditPasswordBuilder(EditPasswordDependency dependency) {
		super(new Rib() {});
		// The dependency is checked only after super has been called, so a null dependency fails
		// here, before build.
		Intrinsics.checkNotNullParameter(dependency, "dependency");
		this.dependency = dependency;
	}

	@Override
	public Node build(BuildParams buildParams) {
		Intrinsics.checkNotNullParameter(buildParams, "buildParams");
		// The second argument is a bit mask for the trailing nullable parameters.
		ViewFactoryConfig config = new ViewFactoryConfig(null, 1, null);

		// Each build creates its own PasswordStore, so two routers built from one builder never
		// share password state.
		PasswordStore feature = new PasswordStore();
		EditPasswordInteractor interactor = new EditPasswordInteractor(buildParams, dependency.getInput(), dependency.getOutput(), feature);
		// The view factory is taken from the config with a null argument and cast to Function1, so
		// its result must accept a ViewGroup.
		return new EditPasswordRouter(buildParams, (Function1) config.viewFactory.invoke(null), interactor);
	}
}
