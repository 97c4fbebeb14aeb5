/*
 * Inflates one barber row for the booking list and binds its views into a BarberCellBinding. It
 * takes the inflater and the parent, inflates without attaching, then looks up each required child
 * by id, throwing a single exception that names the first absent id. The root is itself the card
 * and is passed twice, once as root and once as card.
 */
package booking.lorvidor.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.rib.screens.ViewHelpers;

import com.privovik.SquireMOTW.R;
import com.privovik.squireui.images.SquireAvatarView;
import com.google.android.material.card.MaterialCardView;

import app.viewbinding.BarberCellBinding;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class BarberCellBinder extends Lambda<BarberCellBinding> implements Function2<LayoutInflater, ViewGroup, BarberCellBinding> {
    public static final BarberCellBinder INSTANCE = new BarberCellBinder();

    public BarberCellBinder() {
        // Arity two matches Function2's inflater and parent parameters.
        super(2);
    }

    @Override
    public BarberCellBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        LayoutInflater layoutInflater2 = layoutInflater;
        ViewGroup viewGroup2 = viewGroup;
        // false leaves the row unattached, so the caller adds it to the parent.
        View root = ViewHelpers.inflateLayout(layoutInflater2, "inflater", viewGroup2, "root", R.layout.item_booking_choose_barber_cell, viewGroup2, false);
        int i = R.id.barberAvatar;
        SquireAvatarView squireAvatarView = (SquireAvatarView) ViewBindings.findChildViewById(root, R.id.barberAvatar);
        if (squireAvatarView != null) {
            i = R.id.barberInfo;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(root, R.id.barberInfo);
            if (imageButton != null) {
                i = R.id.barberName;
                TextView textView = (TextView) ViewBindings.findChildViewById(root, R.id.barberName);
                if (textView != null) {
                    i = R.id.divider;
                    // The divider is kept as a plain View, so any view class is accepted under
                    // this id.
                    View divider = ViewBindings.findChildViewById(root, R.id.divider);
                    if (divider != null) {
                        i = R.id.lockState;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, R.id.lockState);
                        if (imageView != null) {
                            // The card is the inflated root, so it is cast directly;
                            // findChildViewById only searches beneath the root and would not
                            // return it. A root of any other type throws ClassCastException here.
                            MaterialCardView materialCardView = (MaterialCardView) root;
                            i = R.id.textAvailability;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(root, R.id.textAvailability);
                            if (textView2 != null) {
                                return new BarberCellBinding(materialCardView, squireAvatarView, imageButton, textView, divider, imageView, materialCardView, textView2);
                            }
                        }
                    }
                }
            }
        }
        // Example: if lockState is missing, the four lookups before it succeeded and i holds the
        // lockState id, whose resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }
}
