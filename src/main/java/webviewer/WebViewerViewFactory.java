/*
 * Inflates the web viewer layout under a parent ViewGroup, finds its close button, web view and
 * title, and wraps them in a WebCardBinding for a new WebViewerViewImpl. A missing view ends the
 * build with a NullPointerException naming the first ID not found.
 */
package webviewer;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.rib.screens.ViewHelpers;

import com.privovik.squireui.buttons.CloseButton;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import app.viewbinding.WebCardBinding;

import androidx.viewbinding.ViewBindings;

public final class WebViewerViewFactory extends Lambda implements Function1 {
    public static final WebViewerViewFactory INSTANCE = new WebViewerViewFactory();

    @Override
    public Object invoke(Object parent) {
        ViewGroup group = (ViewGroup)parent;
        Intrinsics.checkNotNullParameter(group, "it");
        View view = ViewHelpers.inflateLayoutFromGroup(group, com.privovik.SquireMOTW.R.layout.rib_web_viewer, group, false);
        // missingId holds the ID being looked up, so the error names the first absent view; a
        // found button with an absent web view leaves it at the content ID.
        int missingId = com.privovik.SquireMOTW.R.id.buttonClose;
        CloseButton button = (CloseButton) ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.buttonClose);
        if (button != null) {
            missingId = com.stripe.android.R.id.content;
            WebView webView = (WebView) ViewBindings.findChildViewById(view, com.stripe.android.R.id.content);
            if (webView != null) {
                // The root must be a ConstraintLayout; it fills both the root and the layout slot
                // of the binding.
                ConstraintLayout layout = (ConstraintLayout) view;
                missingId = com.stripe.android.R.id.title;
                TextView titleView = (TextView) ViewBindings.findChildViewById(view, com.stripe.android.R.id.title);
                if (titleView != null) {
                    WebCardBinding binding = new WebCardBinding(layout, button, webView, layout, titleView);
                    // Mask 2 makes the view create its own event relay, so null is passed for it.
                    return new WebViewerViewImpl(binding, null, 2);
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public WebViewerViewFactory() {
        super(1);
    }
}
