package app.root;

import webviewer.WebViewerDependency;
import app.webviewer.WebViewerEvent;
import com.privovik.squire.ribs.root.RootInteractor;

public final class RootFlowDeps implements WebViewerDependency {
    public final RootInteractor interactor;

    public RootFlowDeps(RootInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public ru.e_2<WebViewerEvent> getOutput() {
        // Web viewer events go to the interactor's webViewerEvents consumer.
        return interactor.webViewerEvents;
    }

    @Override
    public nu.m_2<Object> getInput() {
        // The root sends nothing to the web viewer; its input is the shared empty() value.
        nu.j_2<Object> empty = av.o_2.c;
        gw.j_2.d(empty, "empty()");
        return empty;
    }
}
