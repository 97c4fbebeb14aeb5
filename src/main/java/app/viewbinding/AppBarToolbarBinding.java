/*
 * Holds the views of an app bar layout whose child includes a toolbar content layout, and builds
 * them from an inflated view tree in bind. bind looks up the included view by id, then each of its
 * required children, wraps them in a ToolbarContentBinding, and then looks up the toolbar under
 * the root view. The first null lookup ends the search and throws NullPointerException naming the
 * resource id that failed. Otherwise the root is cast to AppBarLayout and returned with the nested
 * binding.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;

import com.privovik.SquireMOTW.R;
import com.privovik.squireui.buttons.CloseButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import w2.ViewFinder;

public final class AppBarToolbarBinding implements ViewBinding {

    public final ToolbarContentBinding includeToolbar;

    public final AppBarLayout root;

    public AppBarToolbarBinding(final AppBarLayout root,
                                 final ToolbarContentBinding includeToolbar,
                                 final Toolbar toolbar) {
        this.root = root;
        this.includeToolbar = includeToolbar;
    }

    public static AppBarToolbarBinding bind(final View rootView) {

        // id holds the id of the latest root-level lookup, so when a break reaches the outer throw
        // the message names the view that was missing.
        int id;
        missingId:
        {
            id = R.id.includeToolbar;
            View includeToolbar = ViewFinder.findView(rootView, id);
            if (includeToolbar == null) {
                break missingId;
            }

            // Children of the included toolbar are reported against the included view
            int childId;
            // A break from this block jumps to the throw after it with childId still set to the
            // failing id; e.g. if chevron_button is found but close_button is null, the message
            // names close_button.
            missingChildId:
            {

                childId = R.id.chevron_button;
                ImageView chevronButton = (ImageView) ViewFinder.findView(includeToolbar, childId);
                if (chevronButton == null) {
                    break missingChildId;
                }

                childId = R.id.close_button;
                CloseButton closeButton = (CloseButton) ViewFinder.findView(includeToolbar, childId);
                if (closeButton == null) {
                    break missingChildId;
                }

                // progress comes from the com.privovik.entities R class and title from
                // com.stripe.android R. The others use the app's own R.
                childId = com.privovik.entities.R.id.progress;
                FrameLayout progress = (FrameLayout) ViewFinder.findView(includeToolbar, childId);
                if (progress == null) {
                    break missingChildId;
                }

                childId = R.id.progressBar;
                ProgressBar progressBar = (ProgressBar) ViewFinder.findView(includeToolbar, childId);
                if (progressBar == null) {
                    break missingChildId;
                }

                childId = com.stripe.android.R.id.title;
                MaterialTextView title = (MaterialTextView) ViewFinder.findView(includeToolbar, childId);
                if (title == null) {
                    break missingChildId;
                }

                // The included view is cast to MotionLayout; a different root type in that layout
                // fails here with ClassCastException rather than a missing-view error.
                final ToolbarContentBinding includeToolbarBinding = new ToolbarContentBinding(
                        (MotionLayout) includeToolbar, chevronButton, closeButton, progress, progressBar, title);

                // The toolbar is searched from rootView, and its failure breaks the outer block.
                // It is therefore reported with id through rootView's resources, even though the
                // lookup sits inside the child block.
                id = com.privovik.entities.R.id.toolbar;
                Toolbar toolbar = (Toolbar) ViewFinder.findView(rootView, id);
                if (toolbar == null) {
                    break missingId;
                }

                // Reached only after every lookup succeeded; rootView must be an AppBarLayout or
                // the cast throws ClassCastException.
                return new AppBarToolbarBinding((AppBarLayout) rootView, includeToolbarBinding,
                        toolbar);
            }
            final String missingChildName = includeToolbar.getResources().getResourceName(childId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingChildName));
        }
        // Reached only through break missingId, that is, when the includeToolbar or toolbar lookup
        // returned null.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
