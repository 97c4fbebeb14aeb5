/*
 * Glide request callback for one appointment card. When the image fails to load it shows the
 * shop's street as a placeholder, and when the image arrives it clears the placeholder.
 */
package appointments;

import android.graphics.drawable.Drawable;

import app.appointment.AppointmentCardView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.privovik.entities.Address;
import com.privovik.entities.Appointment;
import com.privovik.entities.Shop;

public final class GlideLoadListener implements RequestListener {
    public GlideLoadListener(ShopCellHolder holder, Appointment appointment) {
        this.holder = holder;
        this.appointment = appointment;
    }
    public final ShopCellHolder holder;
    public final Appointment appointment;

    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        AppointmentCardView appointmentCardView = this.holder.cell;
        Shop shop = this.appointment.getShop();
        // The street stays null when the appointment has no shop or the shop has no address, and
        // null is passed on as the placeholder.
        String str = null;
        if (shop != null) {
            Address address = shop.getAddress();
            if (address != null) {
                str = address.getStreet();
            }
        }
        appointmentCardView.setLocationPlaceholder(str);
        // Returning true marks the failure as handled, so Glide does not apply its own failure
        // handling to the target.
        return true;
    }

    @Override
    public boolean onResourceReady(Object obj, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable resource = (Drawable) obj;
        this.holder.cell.setLocationPlaceholder("");
        // Returning false lets Glide deliver the drawable to the target as usual.
        return false;
    }
}
