/*
 * Creates the view binding for an appointment row by inflating item_appointment_list_appointment
 * into the given root without attaching it. It then looks up each required child in turn. A failed
 * lookup throws NullPointerException naming the missing resource. Only when all eight children
 * exist is an AppointmentBinding returned with the ConstraintLayout root.
 */
package appointmentlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.viewbinding.AppointmentBinding;

import com.privovik.SquireMOTW.R;
import com.privovik.squireui.images.SquireAvatarView;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AppointmentItemBinder extends Lambda implements Function2 {
    public static final AppointmentItemBinder INSTANCE = new AppointmentItemBinder();

    public AppointmentItemBinder() {
        super(2);
    }

    public Object invoke(Object p1, Object p2) {
        LayoutInflater inflater = (LayoutInflater)p1;
        ViewGroup root = (ViewGroup)p2;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(root, "root");
        // With attachToRoot false, root supplies layout parameters and the row is not added to it
        // here.
        View view = inflater.inflate(R.layout.item_appointment_list_appointment, root, false);
        // missingId holds the ID about to be looked up, and each successful lookup moves it to the
        // next one, so the error branch names the child that was not found; if date is absent, for
        // example, the message names R.id.date.
        int missingId = R.id.barberAvatar;
        SquireAvatarView barberAvatar = (SquireAvatarView)ViewBindings.findChildViewById(view, R.id.barberAvatar);
        if (barberAvatar != null) {
            missingId = R.id.barberName;
        } else {
            // getResourceName resolves the numeric ID to its package:type/name form for the
            // message.
            String name = view.getResources().getResourceName(missingId);
            String prefix = "Missing required view with ID: ";
            throw new NullPointerException(prefix.concat(name));
        }

        // Each cast assumes the widget type in the layout; a mismatch throws ClassCastException,
        // not the missing-view error.
        TextView barberName = (TextView)ViewBindings.findChildViewById(view, R.id.barberName);
        if (barberName != null) {
            missingId = R.id.date;
        } else {
            String name = view.getResources().getResourceName(missingId);
            String prefix = "Missing required view with ID: ";
            throw new NullPointerException(prefix.concat(name));
        }

        TextView date = (TextView)ViewBindings.findChildViewById(view, R.id.date);
        if (date != null) {
            // price is looked up under the entities module's R class, not the app's, so the
            // layout's price view must carry that ID.
            missingId = com.privovik.entities.R.id.price;
        } else {
            String name = view.getResources().getResourceName(missingId);
            String prefix = "Missing required view with ID: ";
            throw new NullPointerException(prefix.concat(name));
        }

        TextView price = (TextView)ViewBindings.findChildViewById(view, com.privovik.entities.R.id.price);
        if (price != null) {
            missingId = R.id.shopName;
        } else {
            String name = view.getResources().getResourceName(missingId);
            String prefix = "Missing required view with ID: ";
            throw new NullPointerException(prefix.concat(name));
        }

        TextView shopName = (TextView)ViewBindings.findChildViewById(view, R.id.shopName);
        if (shopName != null) {
            missingId = R.id.statusLabel;
        } else {
            String name = view.getResources().getResourceName(missingId);
            String prefix = "Missing required view with ID: ";
            throw new NullPointerException(prefix.concat(name));
        }

        TextView statusLabel = (TextView)ViewBindings.findChildViewById(view, R.id.statusLabel);
        if (statusLabel != null) {
            missingId = R.id.tip;
        } else {
            String name = view.getResources().getResourceName(missingId);
            String prefix = "Missing required view with ID: ";
            throw new NullPointerException(prefix.concat(name));
        }

        TextView tip = (TextView)ViewBindings.findChildViewById(view, R.id.tip);
        if (tip != null) {
            // The Barrier is the last lookup, so reaching the return means all eight children were
            // found.
            missingId = R.id.tipAndStatusStartBarrier;
        } else {
            String name = view.getResources().getResourceName(missingId);
            String prefix = "Missing required view with ID: ";
            throw new NullPointerException(prefix.concat(name));
        }

        Barrier tipOrStatusBarrier = (Barrier)ViewBindings.findChildViewById(view, R.id.tipAndStatusStartBarrier);
        if (tipOrStatusBarrier != null) {
            // The root is cast to ConstraintLayout; any other root type throws ClassCastException
            // here, after every child was found.
            return new AppointmentBinding((ConstraintLayout)view, barberAvatar, barberName, date, price, shopName, statusLabel, tip, tipOrStatusBarrier);
        } else {
            String name = view.getResources().getResourceName(missingId);
            String prefix = "Missing required view with ID: ";
            throw new NullPointerException(prefix.concat(name));
        }
    }
}
