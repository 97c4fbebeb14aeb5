/*
 * Holds a ConstraintLayout screen that shows a title, a RecyclerView list, a close button and a
 * ProcessingIndicator. The constructor also receives guidelines and extra text views, but it
 * stores only those four views plus root.
 */
package app.viewbinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.indicators.ProcessingIndicator;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class ProcessingListBinding implements ViewBinding {

    public final MaterialTextView title;
    public final RecyclerView recyclerView;
    public final CloseButton closeButton;
    public final ProcessingIndicator processingIndicator;

    public final ConstraintLayout root;

    /**
     * guideline and leading are both Guideline, and title, subtitle and trailing are all
     * MaterialTextView, so the compiler cannot catch those arguments being swapped. Only title is
     * stored, and a swap would bind the subtitle or trailing text in its place.
     */
    public ProcessingListBinding(final ConstraintLayout root,
                                 final MaterialTextView title,
                                 final RecyclerView recyclerView,
                                 final CloseButton closeButton,
                                 final Guideline guideline,
                                 final MaterialTextView subtitle,
                                 final ProcessingIndicator processingIndicator,
                                 final Guideline leading,
                                 final MaterialTextView trailing) {
        this.root = root;
        this.title = title;
        this.recyclerView = recyclerView;
        this.closeButton = closeButton;
        this.processingIndicator = processingIndicator;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
