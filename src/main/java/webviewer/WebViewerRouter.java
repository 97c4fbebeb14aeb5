package webviewer;

import android.view.ViewGroup;

import com.privovik.squire.ribs.utility.web_viewer.WebViewerParams;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import builder.BuildParams;

import rib.RouterBase;

public final class WebViewerRouter extends RouterBase<WebViewerScreen> {

    public WebViewerRouter(BuildParams<WebViewerParams> buildParams, Function1<? super ViewGroup, ? extends WebViewerScreen> viewFactory, WebViewerInteractor interactor) {
        // The router only forwards the factory and interactor to the base. It adds no children or
        // routing of its own.
        super(buildParams, viewFactory, null, interactor, null, 16, null);
        Intrinsics.checkNotNullParameter(buildParams, "buildParams");
        Intrinsics.checkNotNullParameter(interactor, "interactor");
    }
}
