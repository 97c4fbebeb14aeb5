/*
 * Holds a SwipeRefreshLayout that callers create or inflate themselves; there is no bind or
 * inflate here, so the public constructor is the only way in and no child views are looked up.
 */
package com.privovik.common.presentation.databinding;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of fragment_swipe_refresh: a SwipeRefreshLayout root and nothing else. */
public final class FragmentSwipeRefreshBinding implements ViewBinding {
    @NonNull
    public final SwipeRefreshLayout rootView;

    public FragmentSwipeRefreshBinding(@NonNull SwipeRefreshLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }
}
