/*
 * Gives typed access to the permission screen's close button, icon, title, description and
 * continue button. Only bind creates the binding: it looks up all five views first, then reports
 * the first absent one in a fixed order before building the binding.
 */
package com.privovik.squire.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.privovik.SquireMOTW.R;

/**
 * The permission screen (fragment_permissions): close button, the permission's icon, title and
 * explanation, and the allow / open-settings button. The root is a LinearLayout.
 */
public final class FragmentPermissionsBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageButton closeButton;
    public final ImageView permissionIcon;
    public final TextView title;
    public final TextView descriptionView;
    public final Button continueButton;

    private FragmentPermissionsBinding(LinearLayout root, ImageButton closeButton, ImageView permissionIcon,
            TextView title, TextView descriptionView, Button continueButton) {
        this.root = root;
        this.closeButton = closeButton;
        this.permissionIcon = permissionIcon;
        this.title = title;
        this.descriptionView = descriptionView;
        this.continueButton = continueButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /** Binds an inflated fragment_permissions; throws naming the first view it lacks. */
    public static FragmentPermissionsBinding bind(View rootView) {
        // Unlike ViewBindings.findChildViewById, View.findViewById also matches rootView itself.
        ImageButton closeButton = rootView.findViewById(R.id.closeButton);
        ImageView permissionIcon = rootView.findViewById(R.id.permissionIcon);
        TextView title = rootView.findViewById(R.id.title);
        TextView descriptionView = rootView.findViewById(R.id.descriptionView);
        Button continueButton = rootView.findViewById(R.id.continueButton);
        // Picks the first null in the order closeButton, permissionIcon, title, descriptionView,
        // continueButton; with title and continueButton both absent, missing is title. 0 stands
        // for none missing, since generated resource ids are never 0.
        int missing = closeButton == null ? R.id.closeButton : permissionIcon == null ? R.id.permissionIcon
                : title == null ? R.id.title : descriptionView == null ? R.id.descriptionView
                : continueButton == null ? R.id.continueButton : 0;
        if (missing != 0) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(missing));
        }
        // Only rootView is cast here; it must be a LinearLayout or a ClassCastException is thrown.
        return new FragmentPermissionsBinding((LinearLayout) rootView, closeButton, permissionIcon, title,
                descriptionView, continueButton);
    }
}
