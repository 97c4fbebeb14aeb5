/*
 * Inflates the add-code row layout without attaching it to the parent, looks up its addCode text
 * view and wraps both in a LabelRowBinding. The shared INSTANCE is meant to be handed to an
 * adapter delegate as its binding factory.
 */
package app.listitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rib.screens.ViewHelpers;
import app.viewbinding.LabelRowBinding;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class AddCodeBindingFactory extends Lambda implements Function2 {
    public static final AddCodeBindingFactory INSTANCE = new AddCodeBindingFactory();

    public AddCodeBindingFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object inflaterObject, Object rootObject) {
        LayoutInflater inflater = (LayoutInflater) inflaterObject;
        ViewGroup root = (ViewGroup) rootObject;
        View view = ViewHelpers.inflateLayout(inflater, "inflater", root, "root",
                com.privovik.SquireMOTW.R.layout.item_booking_confirmation_summary_add_code, root, false);
        TextView viewById = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.addCode);
        // If the layout lacks the addCode child, the lookup returns null and the method throws a
        // NullPointerException carrying that id's resource name, rather than building a binding
        // with a null view.
        if (viewById != null) {
            return new LabelRowBinding((LinearLayout) view, viewById);
        }
        String resourceName = view.getResources().getResourceName(com.privovik.SquireMOTW.R.id.addCode);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
