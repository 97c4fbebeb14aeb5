package webviewer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import builder.BuildParams;
import builder.ComponentBuilder;

import rib.BaseContract;
import rib.RouterBase;

/**
 * Every build() call creates a new interactor and router. The base contract it passes is empty.
 */
public final class WebViewerComponent extends ComponentBuilder {
    public final WebViewerDependency dependency;
    public WebViewerComponent(WebViewerDependency dependency) {
        super((BaseContract)(new BaseContract() {
        }));
        Intrinsics.checkNotNullParameter(dependency, "dependency");
        this.dependency = dependency;
    }

    @Override
    public RouterBase build(BuildParams buildParams) {
        Intrinsics.checkNotNullParameter(buildParams, "buildParams");
        ViewFactory viewFactory = new ViewFactory(null, 1, null);
        WebViewerInteractor interactor = new WebViewerInteractor(buildParams, this.dependency.getInput(), this.dependency.getOutput());
        // The factory is called with null to get the parent-to-view function the router uses to
        // create its screen.
        return new WebViewerRouter(buildParams, (Function1) viewFactory.viewFactory.invoke(null), interactor);
    }
}
