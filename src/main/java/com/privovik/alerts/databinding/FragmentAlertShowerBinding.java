/*
 * Wraps an inflated alert shower layout: bind looks the list up under the given root and keeps
 * both, so callers reach the list through the public field and the whole layout through getRoot.
 */
package com.privovik.alerts.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovik.SquireMOTW.R;
import com.privovik.squireui.list.SquireRecyclerView;

/** Views of the alert shower (layout fragment_alert_shower): the list of alert banners. */
public final class FragmentAlertShowerBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;
    @NonNull public final SquireRecyclerView list;

    private FragmentAlertShowerBinding(@NonNull FrameLayout rootView, @NonNull SquireRecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAlertShowerBinding bind(@NonNull View rootView) {
        // The lookup searches the root's children and their descendants, so the list must sit
        // beneath the root rather than be the root itself.
        SquireRecyclerView list = ViewBindings.findChildViewById(rootView, R.id.list);
        if (list == null) {
            // getResourceName turns the numeric id back into its full package:id/list name for the
            // message.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.list));
        }
        // The cast throws ClassCastException if the layout's root is not a FrameLayout.
        return new FragmentAlertShowerBinding((FrameLayout) rootView, list);
    }
}
