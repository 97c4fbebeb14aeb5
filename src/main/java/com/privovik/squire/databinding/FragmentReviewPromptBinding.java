/*
 * Gives typed access to the review prompt's close button and two answer buttons. bind looks up all
 * three views, then reports the first absent one.
 */
package com.privovik.squire.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.privovik.SquireMOTW.R;

/**
 * The review prompt (fragment_review_prompt): a close button and the "love it" / "needs work"
 * answers. The root is the sheet's LinearLayout.
 */
public final class FragmentReviewPromptBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageButton close;
    public final Button loveItButton;
    public final Button needsWorkButton;

    private FragmentReviewPromptBinding(LinearLayout root, ImageButton close, Button loveItButton, Button needsWorkButton) {
        this.root = root;
        this.close = close;
        this.loveItButton = loveItButton;
        this.needsWorkButton = needsWorkButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /** Binds an inflated fragment_review_prompt; throws naming the first view it lacks. */
    public static FragmentReviewPromptBinding bind(View rootView) {
        ImageButton close = rootView.findViewById(R.id.close);
        Button loveIt = rootView.findViewById(R.id.loveItButton);
        Button needsWork = rootView.findViewById(R.id.needsWorkButton);
        // Chooses the first null in the order close, loveIt, needsWork; if loveIt and needsWork
        // are both absent, missing is loveItButton. 0 means all were found, as resource ids are
        // never 0.
        int missing = close == null ? R.id.close : loveIt == null ? R.id.loveItButton : needsWork == null ? R.id.needsWorkButton : 0;
        if (missing != 0) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(missing));
        }
        // rootView must be a LinearLayout, or this cast throws ClassCastException.
        return new FragmentReviewPromptBinding((LinearLayout) rootView, close, loveIt, needsWork);
    }
}
