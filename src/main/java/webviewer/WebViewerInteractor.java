/*
 * Drives the web viewer screen from its build payload and forwards the screen's events to the
 * parent. When a view is created it pushes the title and URL from WebViewerParams into it, then
 * binds the view to the output for the view's start–stop span through WebViewerStartStopAction.
 * The attach step registers a create–destroy binding that adds no connections.
 */
package webviewer;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import com.privovik.squire.ribs.utility.web_viewer.WebViewerParams;

import app.ui.util.ComposeUtils;

import com.badoo.ribs.core.view.RibView;

import com.badoo.mvicore.binder.Binder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.ObservableSource;

import com.badoo.ribs.core.builder.BuildParams;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

import com.badoo.ribs.core.Interactor;

public final class WebViewerInteractor extends Interactor {
    /**
     * Its payload supplies title and url each time a view is created.
     */
    public final BuildParams<WebViewerParams> buildParams;
    public final ObservableSource<Object> input;
    /**
     * Receives the mapped screen events, which are always WebViewerEvent.Close, since the filter
     * either returns Close or throws.
     */
    public final Consumer<WebViewerEvent> output;

    public WebViewerInteractor(BuildParams<WebViewerParams> buildParams, ObservableSource<Object> input, Consumer<WebViewerEvent> output) {
        super(buildParams, null);
        Intrinsics.checkNotNullParameter(buildParams, "buildParams");
        Intrinsics.checkNotNullParameter(input, "input");
        Intrinsics.checkNotNullParameter(output, "output");
        this.buildParams = buildParams;
        this.input = input;
        this.output = output;
    }

    @Override
    public void onAttach(Lifecycle ribLifecycle, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(ribLifecycle, "ribLifecycle");
        // WebViewerDestroyAction only checks its receiver, so nothing is bound for this span.
        ComposeUtils.bindCreateDestroy(ribLifecycle, (Function1)WebViewerInteractor.WebViewerDestroyAction.INSTANCE);
    }

    @Override
    public void onViewCreated(RibView baseView, Lifecycle viewLifecycle) {
        try {
            WebViewerScreen view = (WebViewerScreen)baseView;
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(viewLifecycle, "viewLifecycle");
            WebViewerParams params = this.buildParams.getPayload();
            // Sent once per created view; a recreated view gets the payload again.
            view.accept(new WebViewerScreen.ViewModel(params.title, params.url));
            // Binding on start–stop means events reach output only while the view is started.
            ComposeUtils.bindStartStop(viewLifecycle, new WebViewerStartStopAction(view, this));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from the view unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class WebViewerDestroyAction extends Lambda implements Function1 {
        public static final WebViewerInteractor.WebViewerDestroyAction INSTANCE = new WebViewerDestroyAction();

        public WebViewerDestroyAction() {
            super(1);
        }

        @Override
        public Object invoke(Object builder) {
            Intrinsics.checkNotNullParameter((Binder)builder, "$this$createDestroy");
            return Unit.INSTANCE;
        }
    }
}
