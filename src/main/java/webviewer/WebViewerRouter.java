/*
 * Node for the web viewer with no child routing: it passes the build params, view factory and
 * interactor to the Node base.
 */
package webviewer;

import android.view.ViewGroup;

import com.privovik.squire.ribs.utility.web_viewer.WebViewerParams;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import com.badoo.ribs.core.builder.BuildParams;

import com.badoo.ribs.core.Node;

public final class WebViewerRouter extends Node<WebViewerScreen> {

    public WebViewerRouter(BuildParams<WebViewerParams> buildParams, Function1<? super ViewGroup, ? extends WebViewerScreen> viewFactory, WebViewerInteractor interactor) {
        super(buildParams, viewFactory, null, interactor, null, 16, null);
        Intrinsics.checkNotNullParameter(buildParams, "buildParams");
        Intrinsics.checkNotNullParameter(interactor, "interactor");
    }
}
