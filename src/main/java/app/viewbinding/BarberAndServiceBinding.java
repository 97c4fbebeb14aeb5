/*
 * Keeps the views of the thank-you screen's barber and main-service row, plus a Context taken from
 * the row's root at construction. With it, a binder can resolve strings or resources while filling
 * in the name, service, price and total.
 */
package app.viewbinding;

import android.content.Context;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privovik.squireui.images.SquireAvatarView;

/** Binding of item_booking_thank_you_barber_and_main_service: barber, main service and totals. */
public final class BarberAndServiceBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final SquireAvatarView barberAvatar;
    public final TextView barberName;
    public final TextView serviceName;
    public final TextView servicePrice;
    public final TextView totalPrice;
    /**
     * Read from rootView in the constructor, so rootView must not be null there. It is the
     * inflated row's context, not that of whoever builds the binding.
     */
    public final Context context;

    public BarberAndServiceBinding(ConstraintLayout rootView, SquireAvatarView barberAvatar, TextView barberName,
            TextView serviceName, TextView servicePrice, TextView totalPrice) {
        this.rootView = rootView;
        this.barberAvatar = barberAvatar;
        this.barberName = barberName;
        this.serviceName = serviceName;
        this.servicePrice = servicePrice;
        this.totalPrice = totalPrice;
        this.context = rootView.getContext();
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
