/*
 * Inflates the contact form layout and builds its binding by looking up five required child views
 * in turn: email, first name, last name, phone input and phone label. The first missing view ends
 * the chain and is reported by its resource name in a NullPointerException.
 */
package app.listitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privovik.SquireMOTW.R;
import com.privovik.squireui.inputs.SquireEmailInput;
import com.privovik.squireui.inputs.SquirePhoneInput;
import com.privovik.squireui.inputs.SquireTextInput;

import app.viewbinding.ContactInfoBinding;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ContactInfoBindingInflater extends Lambda implements Function2 {
    public static final ContactInfoBindingInflater INSTANCE = new ContactInfoBindingInflater();

    @Override
    public Object invoke(Object o, Object o1) {
        LayoutInflater inflater = (LayoutInflater) o;
        ViewGroup root = (ViewGroup) o1;
        // attachToRoot is false because the list attaches the row itself; the parent supplies only
        // the layout parameters.
        View view = inflater.inflate(R.layout.component_item_contact_information, root, false);
        // Remember the id being looked up so a missing view can be reported by name
        int id = R.id.emailInput;
        // Each lookup runs only if the previous view was found, and id is advanced just before it,
        // so on failure id names exactly the view that was absent.
        SquireEmailInput emailInput = (SquireEmailInput) ViewBindings.findChildViewById(view, R.id.emailInput);
        if (emailInput != null) {
            id = R.id.firstNameInput;
            SquireTextInput firstNameInput = (SquireTextInput) ViewBindings.findChildViewById(view, R.id.firstNameInput);
            if (firstNameInput != null) {
                id = R.id.lastNameInput;
                SquireTextInput lastNameInput = (SquireTextInput) ViewBindings.findChildViewById(view, R.id.lastNameInput);
                if (lastNameInput != null) {
                    id = R.id.phoneInput;
                    SquirePhoneInput phoneInput = (SquirePhoneInput) ViewBindings.findChildViewById(view,
                            R.id.phoneInput);
                    if (phoneInput != null) {
                        id = R.id.phone_label;
                        TextView phoneLabel = (TextView) ViewBindings.findChildViewById(view, R.id.phone_label);
                        if (phoneLabel != null) {
                            // The root is cast to ConstraintLayout, so the top element of the
                            // layout must be one.
                            return new ContactInfoBinding((ConstraintLayout) view, emailInput, firstNameInput,
                                    lastNameInput, phoneInput, phoneLabel);
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; for example, a missing last name input
        // produces the message with that id's full resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public ContactInfoBindingInflater() {
        super(2);
    }
}
