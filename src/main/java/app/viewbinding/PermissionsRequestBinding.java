/*
 * Holds the permission request's views as the caller passes them, plus two aliases set from the
 * same arguments: root from rootView and requestButton from closeButton. Because the aliases are
 * copied in the constructor, they always name the same objects as their sources.
 */
package app.viewbinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;
import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.PrimaryButton;

/** View binding of rib_permissions_request, the layout that PermissionsRequestViewBuilder.java inflates. */
public final class PermissionsRequestBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout background;
    public final CloseButton closeButton;
    public final CardView content;
    public final PrimaryButton continueButton;
    public final MaterialTextView descriptionView;
    public final Guideline endGuideline;
    public final AppCompatImageView permissionIcon;
    /**
     * This ConstraintLayout is passed separately from rootView. Nothing in this binding ties the
     * two together.
     */
    public final ConstraintLayout ribLocationPermissions;
    public final Guideline startGuideline;
    public final MaterialTextView titleView;
    /**
     * touchOutside is typed as a plain View, so any View click listener can be set on it.
     */
    public final View touchOutside;
    public final ConstraintLayout root;
    /**
     * The button that a tap outside the card stands for: the close button, so that such a tap
     * dismisses the request the way a modal's outside tap does.
     */
    public final CloseButton requestButton;

    public PermissionsRequestBinding(ConstraintLayout rootView, FrameLayout background, CloseButton closeButton, CardView content, PrimaryButton continueButton, MaterialTextView descriptionView, Guideline endGuideline, AppCompatImageView permissionIcon, ConstraintLayout ribLocationPermissions, Guideline startGuideline, MaterialTextView titleView, View touchOutside) {
        this.rootView = rootView;
        this.background = background;
        this.closeButton = closeButton;
        this.content = content;
        this.continueButton = continueButton;
        this.descriptionView = descriptionView;
        this.endGuideline = endGuideline;
        this.permissionIcon = permissionIcon;
        this.ribLocationPermissions = ribLocationPermissions;
        this.startGuideline = startGuideline;
        this.titleView = titleView;
        this.touchOutside = touchOutside;
        // Both aliases are assigned last, from existing parameters, so they need no constructor
        // arguments of their own.
        this.root = rootView;
        this.requestButton = closeButton;
    }

    /**
     * Returns rootView typed as ConstraintLayout, the same object as root.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
