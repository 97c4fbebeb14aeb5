package webviewer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.NoWhenBranchMatchedException;

public final class WebViewerEventFilter extends Lambda implements Function1 {
    public static final WebViewerEventFilter INSTANCE = new WebViewerEventFilter();

    @Override
    public Object invoke(Object input) {
        WebViewerScreen.Event event = (WebViewerScreen.Event)input;
        Intrinsics.checkNotNullParameter(event, "event");
        // Both events map to Close. Any other event type throws, so a new event needs its own
        // branch here.
        if (!(event instanceof WebViewerScreen.Event.Close || event instanceof WebViewerScreen.Event.ButtonClicked)) {
            throw new NoWhenBranchMatchedException();
        }
        return WebViewerEvent.Close.INSTANCE;
    }

    public WebViewerEventFilter() {
        super(1);
    }
}
