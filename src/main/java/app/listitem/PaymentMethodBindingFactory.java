/*
 * Inflates the payment-method row detached from its parent and builds a PaymentMethodBinding from
 * its checkmark image, icon image and title text view, with the root cast to ConstraintLayout.
 * ShopInfoDelegates uses the shared INSTANCE as its binding factory.
 */
package app.listitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.rib.screens.ViewHelpers;
import app.viewbinding.PaymentMethodBinding;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PaymentMethodBindingFactory extends Lambda implements Function2 {
    public static final PaymentMethodBindingFactory INSTANCE = new PaymentMethodBindingFactory();

    public PaymentMethodBindingFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object inflaterObject, Object rootObject) {
        LayoutInflater inflater = (LayoutInflater) inflaterObject;
        ViewGroup root = (ViewGroup) rootObject;
        View view = ViewHelpers.inflateLayout(inflater, "inflater", root, "root",
                com.privovik.SquireMOTW.R.layout.item_booking_confirmation_payment_method, root, false);
        // viewId is reassigned before each lookup, so when a lookup returns null, control leaves
        // the nested checks holding the id that failed, and the exception below names that exact
        // view. For example, if checkmark and icon exist but title does not, viewId holds the
        // title id when the exception is thrown.
        int viewId = com.privovik.SquireMOTW.R.id.checkmark;
        ImageView checkmark = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
        if (checkmark != null) {
            viewId = com.google.firebase.R.id.icon;
            ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
            if (icon != null) {
                viewId = com.stripe.android.R.id.title;
                TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                if (title != null) {
                    return new PaymentMethodBinding((ConstraintLayout) view, checkmark, icon, title);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
