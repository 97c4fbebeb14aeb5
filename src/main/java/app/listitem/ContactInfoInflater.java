/*
 * Inflates the booking confirmation contact summary card and builds its column binding from eleven
 * required child views: card background and border, email, name and phone texts with their titles,
 * start and end guidelines, and a title. Each lookup runs only after the previous one succeeded,
 * and the first absent view is reported by its resource name through a NullPointerException.
 */
package app.listitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.privovik.SquireMOTW.R;

import androidx.viewbinding.ViewBindings;
import app.viewbinding.TextColumnsBinding;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ContactInfoInflater extends Lambda implements Function2 {
    public static final ContactInfoInflater INSTANCE = new ContactInfoInflater();

    @Override
    public Object invoke(Object o, Object o1) {
        LayoutInflater inflater = (LayoutInflater) o;
        ViewGroup root = (ViewGroup) o1;
        // The parent supplies layout parameters, but the row is not attached to it here; the list
        // does that.
        View view = inflater.inflate(R.layout.item_booking_confirmation_contact_info, root, false);
        // Remember the id being looked up so a missing view can be reported by name
        int id = R.id.cardBackground;
        // Background and border are looked up as plain views, so a view of any type with those ids
        // is accepted.
        View cardBackground = ViewBindings.findChildViewById(view, R.id.cardBackground);
        if (cardBackground != null) {
            id = R.id.cardBorder;
            View cardBorder = ViewBindings.findChildViewById(view, R.id.cardBorder);
            if (cardBorder != null) {
                id = R.id.email;
                TextView email = (TextView) ViewBindings.findChildViewById(view, R.id.email);
                if (email != null) {
                    id = R.id.emailTitle;
                    TextView emailTitle = (TextView) ViewBindings.findChildViewById(view, R.id.emailTitle);
                    if (emailTitle != null) {
                        id = R.id.fullName;
                        TextView fullName = (TextView) ViewBindings.findChildViewById(view, R.id.fullName);
                        if (fullName != null) {
                            id = R.id.fullNameTitle;
                            TextView fullNameTitle = (TextView) ViewBindings.findChildViewById(view, R.id.fullNameTitle);
                            if (fullNameTitle != null) {
                                id = R.id.marginEnd;
                                // The margin views are cast to Guideline, so the layout must
                                // declare them as guidelines or the cast fails before the null
                                // check.
                                Guideline marginEnd = (Guideline) ViewBindings.findChildViewById(view,
                                        R.id.marginEnd);
                                if (marginEnd != null) {
                                    id = R.id.marginStart;
                                    Guideline marginStart = (Guideline) ViewBindings.findChildViewById(view,
                                            R.id.marginStart);
                                    if (marginStart != null) {
                                        id = R.id.phone;
                                        TextView phone = (TextView) ViewBindings.findChildViewById(view,
                                                R.id.phone);
                                        if (phone != null) {
                                            id = R.id.phoneTitle;
                                            TextView phoneTitle = (TextView) ViewBindings.findChildViewById(view,
                                                    R.id.phoneTitle);
                                            if (phoneTitle != null) {
                                                // The title id is taken from a library's R class
                                                // rather than the app's, so the layout's title view
                                                // must carry that same id.
                                                id = com.stripe.android.R.id.title;
                                                TextView title = (TextView) ViewBindings.findChildViewById(view,
                                                        com.stripe.android.R.id.title);
                                                if (title != null) {
                                                    // All eleven children go to the binding in the order
                                                    // its constructor expects, with the root cast to
                                                    // ConstraintLayout.
                                                    return new TextColumnsBinding((ConstraintLayout) view,
                                                            cardBackground, cardBorder, email, emailTitle, fullName,
                                                            fullNameTitle, marginEnd, marginStart, phone, phoneTitle,
                                                            title);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; for instance, if phoneTitle is missing, id was set
        // to it just before that lookup, so the message names phoneTitle.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public ContactInfoInflater() {
        super(2);
    }
}
