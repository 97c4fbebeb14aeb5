/*
 * PermissionsRequestViewBuilder inflates the permissions request layout into a ViewGroup and looks
 * up every required child by id, in a fixed order. When every child is found, it builds a
 * PermissionsRequestBinding and wraps it in a PermissionsRequestView. The first missing child
 * stops the search and produces an exception that names that child's resource.
 */
package app.permissions;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import app.rib.screens.ViewHelpers;
import app.viewbinding.PermissionsRequestBinding;

import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.PrimaryButton;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PermissionsRequestViewBuilder extends Lambda implements Function1 {
    public static final PermissionsRequestViewBuilder INSTANCE = new PermissionsRequestViewBuilder();

    public PermissionsRequestViewBuilder() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        ViewGroup it = (ViewGroup) o;
        Intrinsics.checkNotNullParameter(it, "it");
        // The false argument inflates against the parent's layout params without adding the view
        // to the parent; the node attaches it later.
        View inflate = ViewHelpers.inflateLayoutFromGroup(it, com.privovik.SquireMOTW.R.layout.rib_permissions_request, it, false);
        // The variable i always holds the id currently being looked up, so on failure it names the
        // first view that was not found.
        int i = com.privovik.SquireMOTW.R.id.background;
        // Each lookup sits inside the previous null check, so a missing view skips every later
        // lookup and falls through to the throw at the end.
        FrameLayout frameLayout = ViewBindings.findChildViewById(inflate, i);
        if (frameLayout != null) {
            i = com.privovik.SquireMOTW.R.id.close_button;
            CloseButton closeButton = ViewBindings.findChildViewById(inflate, i);
            if (closeButton != null) {
                // The content and title ids come from other R classes than the rest, so the layout
                // has to use ids with those names.
                i = com.stripe.android.R.id.content;
                CardView cardView = ViewBindings.findChildViewById(inflate, i);
                if (cardView != null) {
                    i = com.privovik.entities.R.id.continue_button;
                    PrimaryButton primaryButton = ViewBindings.findChildViewById(inflate, i);
                    if (primaryButton != null) {
                        i = com.privovik.SquireMOTW.R.id.description_view;
                        MaterialTextView materialTextView = ViewBindings.findChildViewById(inflate, i);
                        if (materialTextView != null) {
                            i = com.privovik.SquireMOTW.R.id.end_guideline;
                            Guideline guideline = ViewBindings.findChildViewById(inflate, i);
                            if (guideline != null) {
                                i = com.privovik.SquireMOTW.R.id.permission_icon;
                                AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(inflate, i);
                                if (appCompatImageView != null) {
                                    i = com.privovik.SquireMOTW.R.id.rib_location_permissions;
                                    ConstraintLayout constraintLayout = ViewBindings.findChildViewById(inflate, i);
                                    if (constraintLayout != null) {
                                        i = com.privovik.SquireMOTW.R.id.start_guideline;
                                        Guideline guideline2 = ViewBindings.findChildViewById(inflate, i);
                                        if (guideline2 != null) {
                                            i = com.stripe.android.R.id.title;
                                            MaterialTextView materialTextView2 = ViewBindings.findChildViewById(inflate, i);
                                            if (materialTextView2 != null) {
                                                i = com.privovik.SquireMOTW.R.id.touchOutside;
                                                View q = ViewBindings.findChildViewById(inflate, i);
                                                if (q != null) {
                                                    // The inflated root is cast to ConstraintLayout; any
                                                    // other root type fails here with a
                                                    // ClassCastException.
                                                    ConstraintLayout root = (ConstraintLayout) inflate;
                                                    PermissionsRequestBinding binding = new PermissionsRequestBinding(root, frameLayout, closeButton, cardView, primaryButton, materialTextView, guideline, appCompatImageView, constraintLayout, guideline2, materialTextView2, q);
                                                    // The null relay together with a mask of 2 makes the
                                                    // view create its own PublishRelay.
                                                    return new PermissionsRequestView(binding, null, 2);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if continue_button is absent, i still holds that id, and the message ends
        // with its full resource name in the form package:id/continue_button.
        String missingId = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
