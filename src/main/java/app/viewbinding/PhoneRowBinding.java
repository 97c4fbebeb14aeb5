/*
 * Holds a LinearLayout row that contains a PhoneInput and its label.
 */
package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;

import com.privovik.squireui.inputs.PhoneInput;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class PhoneRowBinding implements ViewBinding {

    public final PhoneInput phoneInput;
    public final MaterialTextView label;

    public final LinearLayout root;

    /**
     * Two MaterialTextView arguments come in a row and only the second, label, is stored. Swapping
     * them binds the wrong text view to the label field.
     */
    public PhoneRowBinding(final LinearLayout root,
                           final PhoneInput phoneInput,
                           final MaterialTextView materialTextView,
                           final MaterialTextView label,
                           final LinearLayout phoneInputFooter) {
        this.root = root;
        this.phoneInput = phoneInput;
        this.label = label;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
