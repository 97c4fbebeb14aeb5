/*
 * Binds the views of one appointment row to typed fields. inflate turns appointment_item into
 * views and hands the root to bind. bind finds each required child by id, throws on the first one
 * that is missing, and casts the others into the constructor's fields. Callers can also call bind
 * directly on a view that is already inflated.
 */
package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.privovik.SquireMOTW.R;
import com.privovik.squireui.images.SquireAvatarView;

/** View binding of appointment_item, one appointment of the appointment list: barber, shop, date, price and tip or status. */
public final class AppointmentItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final SquireAvatarView avatar;
    @NonNull
    public final TextView barberName;
    @NonNull
    public final TextView shopName;
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView tip;
    @NonNull
    public final TextView statusLabel;

    private AppointmentItemBinding(@NonNull ConstraintLayout root, @NonNull SquireAvatarView avatar, @NonNull TextView barberName, @NonNull TextView shopName, @NonNull TextView date, @NonNull TextView price, @NonNull TextView tip, @NonNull TextView statusLabel) {
        this.root = root;
        this.avatar = avatar;
        this.barberName = barberName;
        this.shopName = shopName;
        this.date = date;
        this.price = price;
        this.tip = tip;
        this.statusLabel = statusLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AppointmentItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout's root layout_ attributes have nothing to resolve against and
        // are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppointmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // which is what bind needs; the view is attached by hand below.
        View root = inflater.inflate(R.layout.appointment_item, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static AppointmentItemBinding bind(@NonNull View rootView) {
        // Each view's index in views follows this order, and the casts below rely on it: index 0
        // is the avatar and index 6 is the status label.
        int[] ids = {R.id.avatar, R.id.barberName, R.id.shopName, R.id.date, R.id.price, R.id.tip, R.id.statusLabel};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // A view of a different type under one of these ids fails here with ClassCastException,
        // not in the null check above.
        return new AppointmentItemBinding((ConstraintLayout) rootView,
                (SquireAvatarView) views[0],
                (TextView) views[1],
                (TextView) views[2],
                (TextView) views[3],
                (TextView) views[4],
                (TextView) views[5],
                (TextView) views[6]);
    }
}
