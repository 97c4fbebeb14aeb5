/*
 * Holds the toolbar row and its cancel button, title and progress bar as typed fields. It has no
 * bind or inflate; its package-private constructor is called by HeaderFs3ToolbarBinding.bind with
 * views already checked for absence.
 */
package com.privovik.squire.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** The toolbar included in header_fs3_toolbar: cancel, title and a progress indicator. */
public final class IncludeToolbarBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageButton cancelButton;
    public final TextView title;
    public final ProgressBar progressBar;

    IncludeToolbarBinding(LinearLayout root, ImageButton cancelButton, TextView title, ProgressBar progressBar) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.title = title;
        this.progressBar = progressBar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
