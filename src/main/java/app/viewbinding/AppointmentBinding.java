/*
 * Carries the nine views of one appointment row, from the barber's avatar and name through the
 * date, shop, price, tip and status. This lets the binder write a row's values straight into them.
 * The constructor stores each argument unchanged, and getRoot hands back the same ConstraintLayout
 * that the public root field holds.
 */
package app.viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privovik.squireui.images.SquireAvatarView;

/**
 * Views of one row of the appointment list (layout item_appointment_list_appointment), bound by
 * appointmentlist.AppointmentItemBinder.
 */
public final class AppointmentBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final SquireAvatarView barberAvatar;
    @NonNull public final TextView barberName;
    @NonNull public final TextView date;
    @NonNull public final TextView price;
    @NonNull public final TextView shopName;
    @NonNull public final TextView statusLabel;
    @NonNull public final TextView tip;
    /**
     * A layout barrier, not a visible view; it is exposed with the others so callers can reach it.
     */
    @NonNull public final Barrier tipAndStatusStartBarrier;

    public AppointmentBinding(@NonNull ConstraintLayout root, @NonNull SquireAvatarView barberAvatar,
            @NonNull TextView barberName, @NonNull TextView date, @NonNull TextView price,
            @NonNull TextView shopName, @NonNull TextView statusLabel, @NonNull TextView tip,
            @NonNull Barrier tipAndStatusStartBarrier) {
        this.root = root;
        this.barberAvatar = barberAvatar;
        this.barberName = barberName;
        this.date = date;
        this.price = price;
        this.shopName = shopName;
        this.statusLabel = statusLabel;
        this.tip = tip;
        this.tipAndStatusStartBarrier = tipAndStatusStartBarrier;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // This is the same object as the public root field, so either can be used to reach the
        // row's top view.
        return root;
    }
}
