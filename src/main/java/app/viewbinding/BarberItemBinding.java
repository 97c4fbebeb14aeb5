/*
 * Holds the views of one alternative barber card on the choose-time screen (avatar, name, info
 * button, divider and availability), assigned once in the constructor so a binder can refill the
 * card for each barber. getRoot returns rootView typed as MaterialCardView, so callers get card
 * methods without a cast; container is a second card reference passed separately.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.privovik.squireui.images.SquireAvatarView;

/** Binding of item_booking_choose_time_alternative_barber_cell: one alternative barber's card. */
public final class BarberItemBinding implements ViewBinding {
    public final MaterialCardView rootView;
    public final SquireAvatarView avatar;
    public final ImageButton barberInfo;
    public final TextView nameText;
    public final View divider;
    public final MaterialCardView container;
    public final TextView availabilityText;

    public BarberItemBinding(MaterialCardView rootView, SquireAvatarView avatar, ImageButton barberInfo,
            TextView nameText, View divider, MaterialCardView container, TextView availabilityText) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.barberInfo = barberInfo;
        this.nameText = nameText;
        this.divider = divider;
        this.container = container;
        this.availabilityText = availabilityText;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
}
