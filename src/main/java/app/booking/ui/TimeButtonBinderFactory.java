/*
 * Stateless factory that inflates the button row layout and builds a ListItemBinding from its
 * root, icon and text views. It fails fast if a required child is absent.
 */
package app.booking.ui;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.viewbinding.ListItemBinding;

import com.privovik.SquireMOTW.R;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TimeButtonBinderFactory extends Lambda implements Function2 {
    public static final TimeButtonBinderFactory INSTANCE = new TimeButtonBinderFactory();

    public TimeButtonBinderFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        LayoutInflater inflater = (LayoutInflater) obj;
        ViewGroup root = (ViewGroup) obj2;
        int id;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(root, "root");
        View rootView = inflater.inflate(R.layout.item_booking_choose_time_times_item_button, root, false);
        // The root is passed twice to the binding, so it must be a LinearLayout or a
        // ClassCastException follows.
        LinearLayout linearLayout = (LinearLayout) rootView;
        // The icon is looked up first, so when both children are missing the error names the icon
        // ID.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
        if (imageView != null) {
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.text);
            if (textView != null) {
                return new ListItemBinding(linearLayout, linearLayout, imageView, textView);
            }
            id = R.id.text;
        } else {
            id = R.id.icon;
        }
        // Turns the missing ID into its resource name, so the exception message says which view is
        // absent.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
