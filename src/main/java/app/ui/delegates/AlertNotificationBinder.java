/*
 * Inflates the alert notification row layout for the given parent without attaching it. It then
 * finds the icon, message and progress views and wraps them, together with the root, in an
 * AlertNotificationBinding. One shared instance serves every call because it keeps no state.
 */
package app.ui.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import itembindings.AlertNotificationBinding;

public final class AlertNotificationBinder extends stdlib.runtime.Lambda implements stdlib.functions.BiFunction {
    public static final AlertNotificationBinder instance = new AlertNotificationBinder();

    @Override
    public final Object invoke(Object params0, Object params1) {
        LayoutInflater layoutInflater = (LayoutInflater) params0;
        ViewGroup p = (ViewGroup) params1;
        View inflate = app.rib.screens.ViewHelpers.inflateLayout(layoutInflater, "inflater", p, "root",
                com.privovik.SquireMOTW.R.layout.item_alert_notification, p, false);

        // i always holds the id of the view being looked up, so when a lookup returns null the
        // error below names the first missing view.
        int i = com.google.firebase.R.id.icon;
        ImageView imageView = (ImageView) viewutils.ViewFinder.findChildViewById(inflate, com.google.firebase.R.id.icon);

        if (imageView != null) {

            i = com.stripe.android.R.id.message;
            TextView textView = (TextView) viewutils.ViewFinder.findChildViewById(inflate, com.stripe.android.R.id.message);

            if (textView != null) {

                i = com.privovik.entities.R.id.progress;
                CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) viewutils.ViewFinder.findChildViewById(inflate, com.privovik.entities.R.id.progress);

                if (circularProgressIndicator != null) {

                    // The layout root must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    return new AlertNotificationBinding((ConstraintLayout) inflate, imageView, textView, circularProgressIndicator);
                }
            }
        }
        // Reached only when one of the three lookups fails; the resource name makes the
        // NullPointerException message point at the missing id.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public AlertNotificationBinder() {
        super(2);
    }
}
