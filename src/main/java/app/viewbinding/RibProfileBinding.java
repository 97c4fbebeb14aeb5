/*
 * Binds the profile screen's views, and through its ProfileBinding parent exposes the first and
 * last name inputs under the parent's names. The constructor hands editName and editLastName up
 * first. As a result, firstNameInput and editName are one object, and lastNameInput and
 * editLastName are another. root is a second name for rootView, view is a second name for divider,
 * and getRoot returns rootView.
 */
package app.viewbinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.privovik.squireui.buttons.PrimaryButton;
import com.google.android.material.textview.MaterialTextView;
import com.privovik.squire.ribs.ui.RowAction;
import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.widgets.AvatarWidget;

/** View binding of the layout that ProfileViewInflater.java inflates. */
public final class RibProfileBinding extends ProfileBinding {
    public final ConstraintLayout rootView;
    public final AvatarWidget avatar;
    public final ConstraintLayout avatarContainer;
    public final AppCompatImageView changeAvatar;
    public final RowAction changePassword;
    public final CloseButton close;
    public final RowAction editEmail;
    public final AppCompatEditText editLastName;
    public final AppCompatEditText editName;
    public final RowAction editPhone;
    public final MaterialTextView email;
    public final RowAction notifications;
    public final MaterialTextView phone;
    public final PrimaryButton profileSave;
    public final MaterialTextView promptTitle;
    public final ConstraintLayout root15;
    public final View divider;
    public final View divider2;
    public final View divider3;
    public final ConstraintLayout root;
    /** The first divider, which the profile view hides. */
    public final View view;

    /**
     * Nineteen positional views. editLastName and editName are adjacent and share a type, so
     * swapping them compiles but makes the name readers see first and last names reversed.
     */
    public RibProfileBinding(ConstraintLayout rootView, AvatarWidget avatar, ConstraintLayout avatarContainer, AppCompatImageView changeAvatar, RowAction changePassword, CloseButton close, RowAction editEmail, AppCompatEditText editLastName, AppCompatEditText editName, RowAction editPhone, MaterialTextView email, RowAction notifications, MaterialTextView phone, PrimaryButton profileSave, MaterialTextView promptTitle, ConstraintLayout root15, View divider, View divider2, View divider3) {
        // Java requires the super call first. It takes the first name before the last, the reverse
        // of this constructor's parameter order, where editLastName precedes editName.
        super(editName, editLastName);
        this.rootView = rootView;
        this.avatar = avatar;
        this.avatarContainer = avatarContainer;
        this.changeAvatar = changeAvatar;
        this.changePassword = changePassword;
        this.close = close;
        this.editEmail = editEmail;
        this.editLastName = editLastName;
        this.editName = editName;
        this.editPhone = editPhone;
        this.email = email;
        this.notifications = notifications;
        this.phone = phone;
        this.profileSave = profileSave;
        this.promptTitle = promptTitle;
        this.root15 = root15;
        this.divider = divider;
        this.divider2 = divider2;
        this.divider3 = divider3;
        // Aliases rootView, so root and getRoot never diverge.
        this.root = rootView;
        this.view = divider;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
