/*
 * Builds the web viewer node: an interactor wired to the dependency's input and output, and a
 * router that receives the view-creating function and that interactor.
 */
package webviewer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.badoo.ribs.core.builder.BuildParams;
import com.badoo.ribs.core.builder.Builder;

import com.badoo.ribs.core.Rib;
import com.badoo.ribs.core.Node;

public final class WebViewerComponent extends Builder {
    public final WebViewerDependency dependency;
    public WebViewerComponent(WebViewerDependency dependency) {
        super((Rib)(new Rib() {
        }));
        Intrinsics.checkNotNullParameter(dependency, "dependency");
        this.dependency = dependency;
    }

    @Override
    public Node build(BuildParams buildParams) {
        Intrinsics.checkNotNullParameter(buildParams, "buildParams");
        ViewFactory viewFactory = new ViewFactory();
        // Each build creates a new interactor, so nothing is shared between built nodes.
        WebViewerInteractor interactor = new WebViewerInteractor(buildParams, this.dependency.getInput(), this.dependency.getOutput());
        // The factory's function is called with null to obtain the function that turns a parent
        // ViewGroup into the screen.
        return new WebViewerRouter(buildParams, (Function1) viewFactory.viewFactory.invoke(null), interactor);
    }
}
