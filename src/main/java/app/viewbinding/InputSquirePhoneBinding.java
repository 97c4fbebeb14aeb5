package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.privovik.squireui.widgets.SelectCountryWidget;

/**
 * View binding of input_squire_phone, the phone input of SquirePhoneInput: the flag icon and chevron that open the
 * country list, the calling code, the number field and the country list itself.
 */
public final class InputSquirePhoneBinding implements ViewBinding {
    @NonNull
    public final LinearLayout layout;
    /** The chevron that turns while the country list is open. */
    @NonNull
    public final ImageView indicator;
    @NonNull
    public final MaterialTextView code;
    /** The country list. */
    @NonNull
    public final SelectCountryWidget label;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final AppCompatEditText input;

    public InputSquirePhoneBinding(@NonNull LinearLayout layout, @NonNull ImageView indicator,
            @NonNull MaterialTextView code, @NonNull SelectCountryWidget label, @NonNull ImageView icon,
            @NonNull AppCompatEditText input) {
        this.layout = layout;
        this.indicator = indicator;
        this.code = code;
        this.label = label;
        this.icon = icon;
        this.input = input;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return layout;
    }
}
