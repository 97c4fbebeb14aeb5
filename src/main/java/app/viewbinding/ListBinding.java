package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.privovik.squireui.list.SquireRecyclerView;

/**
 * Views of layout input_squire_list (inflated into an input's container): the focusable frame,
 * the hint and the list of the chosen items.
 */
public final class ListBinding implements ViewBinding {
    public final FrameLayout root;

    public final View focusableView;

    public final TextView hint;

    public final SquireRecyclerView list;

    public ListBinding(FrameLayout root, View focusableView, TextView hint, SquireRecyclerView list) {
        this.root = root;
        this.focusableView = focusableView;
        this.hint = hint;
        this.list = list;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
