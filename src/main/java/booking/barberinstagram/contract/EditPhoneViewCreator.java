/*
 * Inflates the phone-editing layout against the given parent without attaching it, then looks up
 * the three required children. It wraps them in a PhoneRowBinding handed to a new
 * EditPhoneViewImpl that creates its own event relay. If a child is missing, it throws with the
 * resource name of the first one not found.
 */
package booking.barberinstagram.contract;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.rib.screens.ViewHelpers;
import app.viewbinding.PhoneRowBinding;
import com.privovik.squireui.inputs.PhoneInput;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.viewbinding.ViewBindings;
import com.privovik.SquireMOTW.R;

public final class EditPhoneViewCreator extends Lambda implements Function1 {
    public static final EditPhoneViewCreator INSTANCE;

    @Override
    public Object invoke(Object o) {
        ViewGroup it = (ViewGroup) o;
        View inflated = ViewHelpers.inflateLayoutFromGroup(it, com.privovik.SquireMOTW.R.layout.rib_edit_phone, it, false);
        // id is updated before each lookup, so when a lookup returns null the exception below
        // names exactly that view.
        int id = com.privovik.SquireMOTW.R.id.editPhoneInput;
        final PhoneInput phoneInput = (PhoneInput) ViewBindings.findChildViewById(inflated, com.privovik.SquireMOTW.R.id.editPhoneInput);
        if (phoneInput != null) {
            id = com.privovik.SquireMOTW.R.id.editPhoneTitle;
            MaterialTextView titleView = (MaterialTextView) ViewBindings.findChildViewById(inflated, com.privovik.SquireMOTW.R.id.editPhoneTitle);
            if (titleView != null) {
                id = R.id.label;
                MaterialTextView labelView = (MaterialTextView) ViewBindings.findChildViewById(inflated, R.id.label);
                if (labelView != null) {
                    // The layout root is cast to LinearLayout and passed twice, as the root and as
                    // the row container.
                    final LinearLayout linearlayout = (LinearLayout) inflated;
                    final PhoneRowBinding binding = new PhoneRowBinding(linearlayout, phoneInput, titleView, labelView, linearlayout);
                    // Mask 2 makes EditPhoneViewImpl create its own relay, so the null relay
                    // argument is not used.
                    return new EditPhoneViewImpl(binding, null, 2);
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: " + inflated.getResources().getResourceName(id));
    }

    public EditPhoneViewCreator() {
        super(1);
    }

    static {
        INSTANCE = new EditPhoneViewCreator();
    }

}
