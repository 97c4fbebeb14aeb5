/*
 * Binding for a ConstraintLayout screen with a close button, a SquireLoadingWithSuccessWidget and
 * a SquireRecyclerView list. The constructor also accepts an inner layout, a title text and a
 * dismiss frame, but it stores only root, closeButton, loadingWidget and recyclerView; the other
 * views are reached through root.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.indicators.SquireLoadingWithSuccessWidget;
import com.privovik.squireui.list.SquireRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class LoadingListBinding implements ViewBinding {

    public final CloseButton closeButton;
    public final SquireLoadingWithSuccessWidget loadingWidget;
    public final SquireRecyclerView recyclerView;

    public final ConstraintLayout root;

    /**
     * root and layout are both ConstraintLayout, so passing them in the wrong order still compiles
     * but binds the wrong view as root.
     */
    public LoadingListBinding(final ConstraintLayout root,
                              final CloseButton closeButton,
                              final ConstraintLayout layout,
                              final SquireLoadingWithSuccessWidget loadingWidget,
                              final SquireRecyclerView recyclerView,
                              final TextView titleTextView,
                              final FrameLayout dismissFrame) {
        this.root = root;
        this.closeButton = closeButton;
        this.loadingWidget = loadingWidget;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
