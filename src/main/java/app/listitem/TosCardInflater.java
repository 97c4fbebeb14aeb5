/*
 * Inflates the item_booking_confirmation_tos layout, whose root must be a text view, and returns a
 * binding that uses that same view as both its root and its text.
 */
package app.listitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privovik.SquireMOTW.R;

import java.util.Objects;

import app.viewbinding.SingleTextBinding;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TosCardInflater extends Lambda implements Function2 {
    public static final TosCardInflater INSTANCE = new TosCardInflater();

    @Override
    public Object invoke(Object o, Object o1) {
        LayoutInflater inflater = (LayoutInflater) o;
        ViewGroup root = (ViewGroup) o1;
        // The view is not attached to the parent here; the list attaches the row, and the parent
        // only supplies layout parameters.
        View view = inflater.inflate(R.layout.item_booking_confirmation_tos, root, false);
        Objects.requireNonNull(view, "rootView");
        TextView textView = (TextView) view;
        return new SingleTextBinding(textView, textView);
    }

    public TosCardInflater() {
        super(2);
    }
}
