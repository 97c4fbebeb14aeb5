/*
 * Holds the views of a card with a web view, close button and title text, and serves as its
 * ViewBinding; getRoot goes through getContentLayout, which hands back the root ConstraintLayout.
 */
package app.viewbinding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privovik.squireui.buttons.CloseButton;

public final class WebCardBinding implements ViewBinding {
    public final int mode;
    public final ConstraintLayout root;
    /**
     * The web view and close button are stored as Object, so callers cast them back to WebView and
     * CloseButton.
     */
    public final Object webView;
    public final Object closeButton;
    public final TextView titleView;

    /**
     * Both switch arms return root, so the mode value, set to 1 by the constructor, never changes
     * the result.
     */
    public ConstraintLayout getContentLayout() {
        int i = this.mode;
        switch (i) {
            case 0:
            default:
                return this.root;
        }
    }

    public WebCardBinding(ConstraintLayout constraintLayout, CloseButton closeButton, WebView webView, ConstraintLayout constraintLayout2, TextView textView) {
        this.mode = 1;
        this.root = constraintLayout;
        this.closeButton = closeButton;
        this.webView = webView;
        this.titleView = textView;
    }

    @Override
    public View getRoot() {
        int i = this.mode;
        switch (i) {
            case 0:
            default:
                return getContentLayout();
        }
    }
}
