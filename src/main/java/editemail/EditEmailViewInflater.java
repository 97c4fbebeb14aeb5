/*
 * Inflates the edit-email layout using the given parent, finds the title and the email input by
 * id, and wraps them in a RibEditEmailBinding for a new EditEmailViewImpl.
 */
package editemail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.privovik.SquireMOTW.R;
import com.privovik.squireui.inputs.LabeledInput;
import com.google.android.material.textview.MaterialTextView;

import com.privovik.squire.databinding.RibEditEmailBinding;

import app.rib.screens.ViewHelpers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EditEmailViewInflater extends Lambda<EditEmailViewImpl> implements Function1<ViewGroup, EditEmailViewImpl> {
    public static final EditEmailViewInflater INSTANCE = new EditEmailViewInflater();

    @Override
    public EditEmailViewImpl invoke(final ViewGroup it) {
        Intrinsics.checkNotNullParameter(it, "it");

        final View inflated = ViewHelpers.inflateLayoutFromGroup(it, R.layout.rib_edit_email, it, false);

        // id tracks the view being looked up, so the exception below names whichever lookup
        // failed: if the title is found but the input is not, id has already advanced to
        // emailInput.
        int id = R.id.editEmailTitle;

        final MaterialTextView editEmailTitle = (MaterialTextView) ViewBindings.findChildViewById(inflated, R.id.editEmailTitle);
        if (editEmailTitle != null) {
            id = R.id.emailInput;
            final LabeledInput emailInput = (LabeledInput) ViewBindings.findChildViewById(inflated, R.id.emailInput);
            if (emailInput != null) {
                // The inflated root is cast to LinearLayout and passed both as the binding root
                // and as its last view argument.
                final LinearLayout rootView = (LinearLayout) inflated;
                return new EditEmailViewImpl(new RibEditEmailBinding(rootView, editEmailTitle, emailInput, rootView), null, 2);
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(inflated.getResources().getResourceName(id)));
    }

    public EditEmailViewInflater() {
        super(1);
    }
}
