/*
 * Binds a ConstraintLayout screen that holds a close button, a SquireRecyclerView list and a
 * title. bind looks up each view in turn from the given root. The first null lookup stops the
 * search and throws NullPointerException naming that view's resource id. On success the root is
 * cast to ConstraintLayout and the three views are passed to the constructor.
 */
package app.viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privovik.SquireMOTW.R;
import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.list.SquireRecyclerView;

import androidx.viewbinding.ViewBinding;
import w2.ViewFinder;

public final class CloseListBinding implements ViewBinding {
    public final TextView title;
    public final CloseButton closeButton;
    public final SquireRecyclerView recyclerView;

    public final ConstraintLayout root;

    public CloseListBinding(final ConstraintLayout root,
                            final CloseButton closeButton,
                            final SquireRecyclerView recyclerView,
                            final TextView title) {
        this.root = root;
        this.title = title;
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
    }

    public static CloseListBinding bind(View rootView) {

        // id always holds the id of the lookup just attempted, so the throw after the block names
        // the missing view. For example, if close_view and list are found but title is null, the
        // message ends with the resource name of the title id.
        int id;
        missingId:
        {
            id = R.id.close_view;
            final CloseButton closeButton = (CloseButton) ViewFinder.findView(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.list;
            final SquireRecyclerView recyclerView = (SquireRecyclerView) ViewFinder.findView(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The title id comes from the com.stripe.android R class rather than the app's own R.
            id = com.stripe.android.R.id.title;
            final TextView title = (TextView) ViewFinder.findView(rootView, id);
            if (title == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout; any other root type throws ClassCastException
            // here.
            return new CloseListBinding((ConstraintLayout) rootView, closeButton, recyclerView,
                    title);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
