/*
 * Holds one barber cell's avatar, name, info button, divider, lock icon and availability text so
 * the list's binder can fill or restyle the cell without lookups. All eight fields are assigned
 * once from the constructor arguments.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.privovik.squireui.images.SquireAvatarView;

/**
 * View binding of item_booking_choose_barber_cell, one barber on the choose-barber list. The root
 * card is both the binding's root and card.
 */
public final class BarberCellBinding implements ViewBinding {
    public final MaterialCardView root;
    public final SquireAvatarView barberAvatar;
    public final ImageButton barberInfo;
    public final TextView barberName;
    public final View divider;
    public final ImageView lockState;
    public final MaterialCardView card;
    public final TextView textAvailability;

    public BarberCellBinding(MaterialCardView root, SquireAvatarView barberAvatar, ImageButton barberInfo,
            TextView barberName, View divider, ImageView lockState, MaterialCardView card, TextView textAvailability) {
        this.root = root;
        this.barberAvatar = barberAvatar;
        this.barberInfo = barberInfo;
        this.barberName = barberName;
        this.divider = divider;
        this.lockState = lockState;
        this.card = card;
        this.textAvailability = textAvailability;
    }

    @Override
    public View getRoot() {
        // Returns root, not card; both are MaterialCardView references passed in separately.
        return this.root;
    }
}
