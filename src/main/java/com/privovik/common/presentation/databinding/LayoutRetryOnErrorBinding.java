/*
 * Inflates or binds the retry-on-error layout and exposes its icon, message and action button, so
 * a caller can fill in the message and attach the retry to the button; both inflate overloads end
 * in bind.
 */
package com.privovik.common.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.privovik.SquireMOTW.R;

/** View binding of layout_retry_on_error: an icon, a message and an action button. */
public final class LayoutRetryOnErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final MaterialButton actionBtn;

    private LayoutRetryOnErrorBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
            @NonNull TextView messageText, @NonNull MaterialButton actionBtn) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.messageText = messageText;
        this.actionBtn = actionBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRetryOnErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout_ attributes have no container to produce params,
        // so the caller's later addView decides its size.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRetryOnErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater build layout params for it; attaching is done
        // separately, so bind always gets the layout's root and not parent.
        View root = inflater.inflate(R.layout.layout_retry_on_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRetryOnErrorBinding bind(@NonNull View rootView) {
        // Each view is found with findViewById on the root, and the root must be a LinearLayout or
        // the cast throws ClassCastException.
        return new LayoutRetryOnErrorBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.icon_image),
                rootView.findViewById(R.id.message_text),
                rootView.findViewById(R.id.action_btn));
    }
}
