package app.viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * The custom tip card (item_booking_cart_tip_custom): its title and percentage while idle, the
 * amount input with its currency sign and the confirm button while editing.
 */
public final class CustomTipBinding implements ViewBinding {
    public final View root;
    public final MaterialButton confirm;
    public final TextView currency;
    public final AppCompatEditText input;
    public final TextView percentage;
    public final TextView title;

    public CustomTipBinding(View root, MaterialButton confirm, TextView currency,
            AppCompatEditText input, TextView percentage, TextView title) {
        this.root = root;
        this.confirm = confirm;
        this.currency = currency;
        this.input = input;
        this.percentage = percentage;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
