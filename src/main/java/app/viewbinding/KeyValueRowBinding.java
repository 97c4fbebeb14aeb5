/*
 * Binds an existing row view to its title and value text views, looked up by id, and returns the
 * row as the root.
 */
package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.stripe.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class KeyValueRowBinding implements ViewBinding {

    public final LinearLayout rootLayout;
    public final TextView titleView;
    public final TextView valueView;

    public KeyValueRowBinding(
            LinearLayout rootLayout,
            TextView textTitle,
            TextView textValue
    ) {
        this.rootLayout = rootLayout;
        this.titleView = textTitle;
        this.valueView = textValue;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Looks up the title first and then the value. The first missing view throws a
     * NullPointerException naming its resource, so if both are missing only the title is reported.
     * The title id comes from the imported R class and the value id from the fully qualified app R
     * class. root must be a LinearLayout, or the final cast throws ClassCastException.
     */
    public static KeyValueRowBinding bind(View root) {
        int id;

        id = R.id.title;

        TextView textTitle = (TextView) ViewBindings.findChildViewById(root, id);
        if (textTitle == null) {
            String missingId = root.getResources().getResourceName(id);

            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = com.privovik.SquireMOTW.R.id.value;

        TextView textValue = (TextView) ViewBindings.findChildViewById(root, id);
        if (textValue == null) {
            String missingId = root.getResources().getResourceName(id);

            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new KeyValueRowBinding((LinearLayout) root, textTitle, textValue);
    }
}
