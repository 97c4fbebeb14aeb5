/*
 * Web viewer screen built on a WebCardBinding: it shows the title, loads the URL into a WebView
 * and exposes screen events through a PublishRelay. The constructor wires the close button, sets
 * zoom and viewport options and, on Android 10 and later, matches the page's force-dark setting to
 * the app's night mode. accept is the input from the interactor; subscribe is the event output.
 */
package webviewer;

import android.os.Build;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.fullstory.instrumentation.InstrumentInjector;
import com.privovik.common.utils.ViewUtils;
import com.privovik.squireui.buttons.CloseButton;

import app.addcard.ClickDispatcher;
import app.viewbinding.WebCardBinding;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.functions.Consumer;

import com.badoo.ribs.core.Node;

public final class WebViewerViewImpl implements WebViewerScreen, ObservableSource<WebViewerScreen.Event>, Consumer {
    public final WebCardBinding binding;
    public final PublishRelay<WebViewerScreen.Event> events;
    public final ViewGroup rootView;

    public WebViewerViewImpl(WebCardBinding binding, PublishRelay events, int mask) {
        // Bit 2 of mask requests a new event relay.
        PublishRelay<WebViewerScreen.Event> eventRelay = (mask & 2) != 0 ? PublishRelay.create() : events;
        this.binding = binding;
        // The passed relay unless bit 2 of mask is set. subscribe() needs it to be non-null.
        this.events = eventRelay;
        this.rootView = binding.root;
        ((CloseButton) binding.closeButton).setOnClickListener(new ClickDispatcher(this, 11));
        ((WebView) binding.webView).setBackgroundColor(0);
        WebSettings settings = ((WebView) binding.webView).getSettings();
        // Wide viewport with overview mode fits the page to the screen width; pinch zoom is on
        // while the on-screen zoom buttons stay hidden.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        if (Build.VERSION.SDK_INT >= 29) {
            // 0x30 masks the night bits of uiMode: 32 is night on and turns force dark on (2), 0
            // or 16, undefined or night off, turn it off (0), and other values change nothing.
            int nightMode = ViewUtils.getContext(binding).getResources().getConfiguration().uiMode & 0x30;
            if (nightMode != 0 && nightMode != 16) {
                if (nightMode == 32) {
                    ((WebView) binding.webView).getSettings().setForceDark(2);
                }
            } else {
                ((WebView) binding.webView).getSettings().setForceDark(0);
            }

        }
    }

    @Override
    public ViewGroup getRootView() {
        return this.rootView;
    }

    @Override
    public void accept(Object model) {
        // Each call replaces the title and starts a new page load.
        WebViewerScreen.ViewModel vm = (WebViewerScreen.ViewModel) model;
        Intrinsics.checkNotNullParameter(vm, "vm");
        this.binding.titleView.setText((CharSequence)vm.title);
        WebView webView = (WebView) this.binding.webView;
        String url = vm.url;
        InstrumentInjector.trackWebView(webView);
        webView.loadUrl(url);
    }

    @Override
    public ViewGroup getChildContainer(Node<?> child) {
        Intrinsics.checkNotNullParameter(child, "child");
        // Children share the root as their container.
        return this.getRootView();
    }

    @Override
    public void subscribe(Observer<? super WebViewerScreen.Event> observer) {
        Intrinsics.checkNotNullParameter(observer, "p0");
        // Observers see only events emitted after they subscribe, as the relay keeps none.
        this.events.subscribe(observer);
    }

    /**
     * Ignores its argument and returns the shared factory that inflates this screen.
     */
    public static final class WebViewerEventMapper implements WebViewerScreen.Factory {
        @Override
        public Object invoke(Object dependency) {
            return WebViewerViewFactory.INSTANCE;
        }
    }
}
