/*
 * Binds an already inflated header layout, whose root is a FrameLayout, to typed fields. bind
 * looks up the toolbar row and its cancel button, title and progress bar, then wraps the four in
 * an IncludeToolbarBinding kept in includeToolbar. There is no inflate method, so the caller
 * inflates the layout first.
 */
package com.privovik.squire.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.privovik.SquireMOTW.R;

/** A full-screen header (header_fs3_toolbar) holding the toolbar. The root is a FrameLayout. */
public final class HeaderFs3ToolbarBinding implements ViewBinding {
    public final FrameLayout root;
    public final IncludeToolbarBinding includeToolbar;

    private HeaderFs3ToolbarBinding(FrameLayout root, IncludeToolbarBinding includeToolbar) {
        this.root = root;
        this.includeToolbar = includeToolbar;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /** Binds an inflated header_fs3_toolbar; throws naming the first view it lacks. */
    public static HeaderFs3ToolbarBinding bind(View rootView) {
        LinearLayout toolbar = rootView.findViewById(R.id.includeToolbar);
        ImageButton cancel = rootView.findViewById(R.id.cancelButton);
        TextView title = rootView.findViewById(R.id.toolbarTitle);
        ProgressBar progress = rootView.findViewById(R.id.progressBar);
        // Checks in the order toolbar, cancel, title, progress and keeps the first absent ID, with
        // 0 meaning all four were found; if only the title and progress bar are absent, missing is
        // R.id.toolbarTitle.
        int missing = toolbar == null ? R.id.includeToolbar : cancel == null ? R.id.cancelButton
                : title == null ? R.id.toolbarTitle : progress == null ? R.id.progressBar : 0;
        if (missing != 0) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(missing));
        }
        return new HeaderFs3ToolbarBinding((FrameLayout) rootView, new IncludeToolbarBinding(toolbar, cancel, title, progress));
    }
}
