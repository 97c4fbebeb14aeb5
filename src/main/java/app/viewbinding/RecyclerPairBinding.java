/*
 * Holds a FrameLayout root and two SquireRecyclerView lists. Both lists share one type, so the
 * argument order alone decides which becomes firstList and which becomes secondList.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;

import com.privovik.squireui.list.SquireRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerPairBinding implements ViewBinding {

    public final SquireRecyclerView firstList;
    public final SquireRecyclerView secondList;

    public final FrameLayout root;

    public RecyclerPairBinding(final FrameLayout root,
                               final SquireRecyclerView firstList,
                               final SquireRecyclerView secondList) {
        this.root = root;
        this.firstList = firstList;
        this.secondList = secondList;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
