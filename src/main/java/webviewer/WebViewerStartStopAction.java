/*
 * Wiring run by the binder for the view's start–stop span: it connects the screen, as event
 * source, to the interactor's output, with WebViewerEventFilter turning each screen event into
 * WebViewerEvent.Close.
 */
package webviewer;

import com.badoo.mvicore.binder.ConnectionKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Pair;
import kotlin.Unit;

import com.badoo.mvicore.binder.Binder;

public final class WebViewerStartStopAction extends Lambda implements Function1 {
    public final WebViewerScreen view;
    public final WebViewerInteractor interactor;

    @Override
    public Object invoke(Object builder) {
        Binder lifecycleBuilder = (Binder)builder;
        Intrinsics.checkNotNullParameter(lifecycleBuilder, "$this$startStop");
        // The pair reads as source then consumer, the view's events flowing into the interactor's
        // output.
        Pair connection = new Pair(this.view, this.interactor.output);
        lifecycleBuilder.bind(ConnectionKt.using(connection, (Function1) WebViewerEventFilter.INSTANCE));
        return Unit.INSTANCE;
    }

    public WebViewerStartStopAction(WebViewerScreen view, WebViewerInteractor interactor) {
        super(1);
        this.view = view;
        this.interactor = interactor;
    }
}
