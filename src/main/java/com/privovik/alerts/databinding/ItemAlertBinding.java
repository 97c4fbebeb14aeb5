/*
 * Builds and binds one alert banner view: inflate creates the layout and hands it to bind, which
 * finds the icon, message and countdown under the root and wraps them with it, so callers fill the
 * three views through the public fields.
 */
package com.privovik.alerts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovik.SquireMOTW.R;

/** Views of one alert banner (layout item_alert): icon, message and countdown bar. */
public final class ItemAlertBinding implements ViewBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final ImageView icon;
    @NonNull public final TextView message;
    @NonNull public final ProgressBar countdown;

    private ItemAlertBinding(@NonNull LinearLayout root, @NonNull ImageView icon, @NonNull TextView message,
            @NonNull ProgressBar countdown) {
        this.root = root;
        this.icon = icon;
        this.message = message;
        this.countdown = countdown;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false still takes layout params from parent,
        // while the attach step below stays under this method's control.
        View root = inflater.inflate(R.layout.item_alert, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAlertBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so a failed lookup makes the exception below
        // name the first missing view: with no message view, it reports message even if countdown
        // is missing too.
        int id = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message != null) {
                id = R.id.countdown;
                ProgressBar countdown = ViewBindings.findChildViewById(rootView, id);
                if (countdown != null) {
                    return new ItemAlertBinding((LinearLayout) rootView, icon, message, countdown);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
