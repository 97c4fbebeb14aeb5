/*
 * Inflates the rib_edit_password layout into the given parent without attaching it and checks that
 * the title and password input exist. It wraps them in a LabeledContainerBinding for a new
 * EditPasswordViewImpl. A missing view throws NullPointerException naming the resource that was
 * not found.
 */
package account.events;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import app.rib.screens.ViewHelpers;
import app.viewbinding.LabeledContainerBinding;

import com.privovik.SquireMOTW.R;
import com.privovik.squireui.inputs.LabeledInput;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EditPasswordViewInflater extends Lambda implements Function1 {
    public static final EditPasswordViewInflater INSTANCE = new EditPasswordViewInflater();

    public EditPasswordViewInflater() {
        super(1);
    }

    public Object invoke(Object p) {
        ViewGroup it = (ViewGroup)p;
        Intrinsics.checkNotNullParameter(it, "it");
        View view = ViewHelpers.inflateLayoutFromGroup(it, R.layout.rib_edit_password, it, false);
        // missingId holds the ID being looked up and moves to passwordInput only after the title
        // is found, so each error message names the view actually missing.
        int missingId = R.id.editPasswordTitle;
        MaterialTextView title = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.editPasswordTitle);
        if (title != null) {
            missingId = R.id.passwordInput;
        } else {
            // getResourceName turns the numeric ID into its package:type/name form for the
            // message.
            String name = view.getResources().getResourceName(missingId);
            String prefix = "Missing required view with ID: ";
            throw new NullPointerException(prefix.concat(name));
        }

        LabeledInput input = (LabeledInput)ViewBindings.findChildViewById(view, R.id.passwordInput);
        if (input != null) {
            // The root view is assumed to be a LinearLayout; any other root type throws
            // ClassCastException.
            LinearLayout layout = (LinearLayout)view;
            // The root layout is passed twice, in the first and last positions of the binding.
            LabeledContainerBinding binding = new LabeledContainerBinding(layout, title, input, layout);
            // A null relay with defaults 2 makes the view create its own relay.
            return new EditPasswordViewImpl(binding, null,2);
        } else {
            String name = view.getResources().getResourceName(missingId);
            String prefix = "Missing required view with ID: ";
            throw new NullPointerException(prefix.concat(name));
        }
    }
}
