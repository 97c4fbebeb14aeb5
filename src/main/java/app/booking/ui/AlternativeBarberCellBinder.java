/*
 * Inflates the alternative-barber cell layout and wraps it in a BarberItemBinding. It looks up
 * each required child view by id in a fixed order: avatar, info button, name, divider, then
 * availability text. The first lookup that returns null ends the chain, and that view's resource
 * name is reported in a NullPointerException. The shared INSTANCE is a two-argument function that
 * takes a LayoutInflater and a parent ViewGroup and returns the binding.
 */
package app.booking.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.privovik.SquireMOTW.R;
import com.privovik.squireui.images.SquireAvatarView;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.viewbinding.BarberItemBinding;

public final class AlternativeBarberCellBinder extends Lambda implements Function2 {
    public static final AlternativeBarberCellBinder INSTANCE = new AlternativeBarberCellBinder();

    public AlternativeBarberCellBinder() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        // Passing false as attachToRoot means the parent only supplies layout parameters, and the
        // returned view is not yet attached to it.
        View inflate = layoutInflater.inflate(R.layout.item_booking_choose_time_alternative_barber_cell, viewGroup, false);
        // i always holds the id of the lookup in progress, so after a failed lookup it names the
        // missing view in the error message.
        int i = R.id.barberAvatar;
        SquireAvatarView squireAvatarView = (SquireAvatarView) ViewBindings.findChildViewById(inflate, i);
        if (squireAvatarView != null) {
            i = R.id.barberInfo;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate, i);
            if (imageButton != null) {
                i = R.id.barberName;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                if (textView != null) {
                    i = R.id.divider;
                    View findView = ViewBindings.findChildViewById(inflate, i);
                    if (findView != null) {
                        // The root view is cast, not looked up, so a layout whose root is not a
                        // MaterialCardView fails here with ClassCastException instead of the
                        // missing-view error.
                        MaterialCardView materialCardView = (MaterialCardView) inflate;
                        int i2 = R.id.textAvailability;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                        if (textView2 != null) {
                            // The card is passed twice, once as the binding's root and once as a
                            // named field.
                            return new BarberItemBinding(materialCardView, squireAvatarView, imageButton, textView, findView, materialCardView, textView2);
                        }
                        // Only the last lookup keeps its id in a separate variable, so it is
                        // copied back into i; the earlier failed branches already left i set.
                        i = i2;
                    }
                }
            }
        }
        // For example, if barberName is absent, i still equals R.id.barberName, and
        // getResourceName returns its full "package:type/entry" name for the message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
