/*
 * Adapts RootInteractor to the web viewer's dependency. WebViewerEvent values go to
 * webViewerEvents, the type RootActionHandler's default case consumes. The viewer gets an input
 * stream that completes at once without items.
 */
package app.root;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.observable.ObservableEmpty;
import kotlin.jvm.internal.Intrinsics;

import webviewer.WebViewerDependency;
import webviewer.WebViewerEvent;
import com.privovik.squire.ribs.root.RootInteractor;

public final class RootFlowDeps implements WebViewerDependency {
    public final RootInteractor interactor;

    public RootFlowDeps(RootInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public Consumer<WebViewerEvent> getOutput() {
        return interactor.webViewerEvents;
    }

    @Override
    public ObservableSource<Object> getInput() {
        // No scope is supplied here; this dependency exposes only an output and an input.
        Observable<Object> empty = Observable.empty();
        Intrinsics.checkNotNullExpressionValue(empty, "empty()");
        return empty;
    }
}
