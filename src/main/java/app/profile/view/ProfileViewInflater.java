/*
 * Inflates the profile layout and binds its views to a new profile view. Each required child view
 * is looked up in a fixed order, and the method returns only if all of them exist. The id variable
 * always holds the id of the view being looked up, so when a lookup fails, the error names the
 * view that is missing.
 */
package app.profile.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.rib.screens.ViewHelpers;

import app.viewbinding.RibProfileBinding;

import com.privovik.SquireMOTW.R;
import com.privovik.squire.ribs.ui.RowAction;
import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.PrimaryButton;
import com.privovik.squireui.widgets.AvatarWidget;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProfileViewInflater extends Lambda<ProfileViewImpl>
        implements Function1<ViewGroup, ProfileViewImpl> {
    public static final ProfileViewInflater INSTANCE = new ProfileViewInflater();

    /**
     * Returns a ProfileViewImpl, or throws a NullPointerException if any required view is missing.
     */
    @Override
    public ProfileViewImpl invoke(ViewGroup group) {
        // Inflates the rib_profile layout against the given group. The lookups below search inside
        // this inflated view.
        View view = ViewHelpers.inflateLayoutFromGroup(group, R.layout.rib_profile, group, false);
        // Id of the view looked up last, reported when it is missing.
        int id = R.id.avatar;
        // Each lookup searches the descendants of the inflated view. A null result skips every
        // deeper block and falls through to the throw at the end.
        AvatarWidget avatar = (AvatarWidget) ViewBindings.findChildViewById(view, R.id.avatar);
        // The nesting order decides which id is reported. Example: if avatar and avatarContainer
        // are found but changeAvatar is missing, id is still R.id.changeAvatar when the failure is
        // reported.
        if (avatar != null) {
            id = R.id.avatarContainer;
            ConstraintLayout avatarContainer = (ConstraintLayout) ViewBindings.findChildViewById(view,
                    R.id.avatarContainer);
            if (avatarContainer != null) {
                id = R.id.changeAvatar;
                AppCompatImageView changeAvatar = (AppCompatImageView) ViewBindings.findChildViewById(view,
                        R.id.changeAvatar);
                if (changeAvatar != null) {
                    id = R.id.changePassword;
                    RowAction changePassword = (RowAction) ViewBindings.findChildViewById(view,
                            R.id.changePassword);
                    if (changePassword != null) {
                        id = R.id.close;
                        CloseButton close = (CloseButton) ViewBindings.findChildViewById(view, R.id.close);
                        if (close != null) {
                            id = R.id.editEmail;
                            RowAction editEmail = (RowAction) ViewBindings.findChildViewById(view, R.id.editEmail);
                            if (editEmail != null) {
                                id = R.id.editLastName;
                                AppCompatEditText editLastName = (AppCompatEditText) ViewBindings.findChildViewById(
                                        view, R.id.editLastName);
                                if (editLastName != null) {
                                    id = R.id.editName;
                                    AppCompatEditText editName = (AppCompatEditText) ViewBindings.findChildViewById(
                                            view, R.id.editName);
                                    if (editName != null) {
                                        id = R.id.editPhone;
                                        RowAction editPhone = (RowAction) ViewBindings.findChildViewById(view,
                                                R.id.editPhone);
                                        if (editPhone != null) {
                                            id = R.id.email;
                                            MaterialTextView email = (MaterialTextView) ViewBindings.findChildViewById(
                                                    view, R.id.email);
                                            if (email != null) {
                                                id = R.id.notifications;
                                                RowAction notifications = (RowAction) ViewBindings.findChildViewById(
                                                        view, R.id.notifications);
                                                if (notifications != null) {
                                                    id = R.id.phone;
                                                    MaterialTextView phone = (MaterialTextView) ViewBindings
                                                            .findChildViewById(view, R.id.phone);
                                                    if (phone != null) {
                                                        id = R.id.profileSave;
                                                        PrimaryButton profileSave = (PrimaryButton) ViewBindings
                                                                .findChildViewById(view, R.id.profileSave);
                                                        if (profileSave != null) {
                                                            id = R.id.promptTitle;
                                                            MaterialTextView promptTitle = (MaterialTextView) ViewBindings
                                                                    .findChildViewById(view, R.id.promptTitle);
                                                            if (promptTitle != null) {
                                                                // The inflated root itself must be a
                                                                // ConstraintLayout, otherwise this cast fails with a
                                                                // ClassCastException instead of the missing-view
                                                                // error.
                                                                ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                                // The cast changes no id, so a later failure reports
                                                                // the divider that is being looked up.
                                                                id = R.id.view;
                                                                View divider = ViewBindings.findChildViewById(view,
                                                                        R.id.view);
                                                                if (divider != null) {
                                                                    id = R.id.view2;
                                                                    View divider2 = ViewBindings.findChildViewById(view,
                                                                            R.id.view2);
                                                                    if (divider2 != null) {
                                                                        id = R.id.view3;
                                                                        View divider3 = ViewBindings.findChildViewById(
                                                                                view, R.id.view3);
                                                                        if (divider3 != null) {
                                                                            // rootLayout is passed twice, in the first and the
                                                                            // sixteenth positions, followed by the three
                                                                            // dividers in lookup order.
                                                                            RibProfileBinding binding = new RibProfileBinding(
                                                                                    rootLayout, avatar, avatarContainer,
                                                                                    changeAvatar, changePassword, close,
                                                                                    editEmail, editLastName, editName,
                                                                                    editPhone, email, notifications, phone,
                                                                                    profileSave, promptTitle, rootLayout,
                                                                                    divider, divider2, divider3);
                                                                            // With mask 2 the view creates its own relay, so the
                                                                            // null relay passed here is never used.
                                                                            return new ProfileViewImpl(binding, null, 2);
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
                            }
                        }
                    }
                }
            }
        }
        // Reaching this line means a lookup returned null, and the message names the resource of
        // the last id that was tried.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    /**
     * The arity of 1 matches the single ViewGroup argument of invoke.
     */
    public ProfileViewInflater() {
        super(1);
    }
}
