/*
 * Creates the view binding for the loading placeholder row by inflating
 * item_appointment_list_loading into the given root without attaching it. It then looks up seven
 * required children in order. A missing child throws NullPointerException naming its resource.
 * When all are present, a ShimmerBinding is returned with the FrameLayout root.
 */
package appointmentlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import app.viewbinding.ShimmerBinding;

import com.privovik.SquireMOTW.R;
import com.privovik.squireui.indicators.SquireShimmerLayout;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoadingItemBinder extends Lambda implements Function2 {
    public static final LoadingItemBinder INSTANCE = new LoadingItemBinder();

    public LoadingItemBinder() {
        super(2);
    }

    public Object invoke(Object p1, Object p2) {
        LayoutInflater inflater = (LayoutInflater)p1;
        ViewGroup root = (ViewGroup)p2;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(root, "root");
        // With attachToRoot false, root supplies layout parameters and the row is not added to it
        // here.
        View view = inflater.inflate(R.layout.item_appointment_list_loading, root, false);
        // missingId moves on only after each successful lookup, so a failure names the child
        // actually absent; if shimmer is missing, for example, the message names R.id.shimmer.
        int missingId = R.id.barberAvatar;
        // The avatar is kept as a plain View, so any widget type passes, while the text fields
        // must be MaterialTextView.
        View barberAvatar = ViewBindings.findChildViewById(view, R.id.barberAvatar);
        if (barberAvatar != null) {
            missingId = R.id.barberName;
        } else {
            // getResourceName turns the ID into its package:type/name form for the message.
            String name = view.getResources().getResourceName(missingId);
            String prefix = "Missing required view with ID: ";
            throw new NullPointerException(prefix.concat(name));
        }

        MaterialTextView barberName = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.barberName);
        if (barberName != null) {
            missingId = R.id.date;
        } else {
            String name = view.getResources().getResourceName(missingId);
            String prefix = "Missing required view with ID: ";
            throw new NullPointerException(prefix.concat(name));
        }

        MaterialTextView date = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.date);
        if (date != null) {
            // price uses the entities module's R class, unlike the other IDs here.
            missingId = com.privovik.entities.R.id.price;
        } else {
            String name = view.getResources().getResourceName(missingId);
            String prefix = "Missing required view with ID: ";
            throw new NullPointerException(prefix.concat(name));
        }

        MaterialTextView price = (MaterialTextView)ViewBindings.findChildViewById(view, com.privovik.entities.R.id.price);
        if (price != null) {
            missingId = R.id.shimmer;
        } else {
            String name = view.getResources().getResourceName(missingId);
            String prefix = "Missing required view with ID: ";
            throw new NullPointerException(prefix.concat(name));
        }

        // A wrong widget type under shimmer fails the cast with ClassCastException, not the
        // missing-view message.
        SquireShimmerLayout shimmer = (SquireShimmerLayout)ViewBindings.findChildViewById(view, R.id.shimmer);
        if (shimmer != null) {
            missingId = R.id.shopName;
        } else {
            String name = view.getResources().getResourceName(missingId);
            String prefix = "Missing required view with ID: ";
            throw new NullPointerException(prefix.concat(name));
        }

        MaterialTextView shopName = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.shopName);
        if (shopName != null) {
            missingId = R.id.tip;
        } else {
            String name = view.getResources().getResourceName(missingId);
            String prefix = "Missing required view with ID: ";
            throw new NullPointerException(prefix.concat(name));
        }

        MaterialTextView tip = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.tip);
        if (tip != null) {
            // The root must be a FrameLayout for this cast; the children follow the binding
            // constructor's parameter order.
            return new ShimmerBinding((FrameLayout)view, barberAvatar, barberName,
                    date, price, shimmer,
                    shopName,tip);
        } else {
            String name = view.getResources().getResourceName(missingId);
            String prefix = "Missing required view with ID: ";
            throw new NullPointerException(prefix.concat(name));
        }
    }

}
