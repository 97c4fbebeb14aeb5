/*
 * Binds an inflated collapsing toolbar layout: bind finds the header and content containers under
 * the root and keeps them with the root, so callers can add header and body views to the two
 * FrameLayouts.
 */
package com.privovik.common.presentation.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovik.SquireMOTW.R;

/** View binding of fragment_collapsing_toolbar: a header container above a content container. */
public final class FragmentCollapsingToolbarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout header;

    @NonNull
    public final FrameLayout content;

    private FragmentCollapsingToolbarBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout header,
            @NonNull FrameLayout content) {
        this.rootView = rootView;
        this.header = header;
        this.content = content;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCollapsingToolbarBinding bind(@NonNull View rootView) {
        // id follows the lookup in progress, so a failure reports the first missing container:
        // header is checked before content.
        int id = R.id.header;
        FrameLayout header = ViewBindings.findChildViewById(rootView, id);
        if (header != null) {
            id = R.id.content;
            FrameLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content != null) {
                // The root has to be a LinearLayout, or this cast throws ClassCastException.
                return new FragmentCollapsingToolbarBinding((LinearLayout) rootView, header, content);
            }
        }
        // The resource name is the full package:id/name form of the missing id, which gives a
        // readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
