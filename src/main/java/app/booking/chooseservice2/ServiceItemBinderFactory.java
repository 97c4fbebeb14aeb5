/*
 * Inflates the main service card, a ConstraintLayout, and builds a ServiceCardBinding from its
 * barrier view, card border, checkmark view and service widget. The children are looked up by id
 * in that order. The first missing one ends the chain and raises a NullPointerException that names
 * that id's resource.
 */
package app.booking.chooseservice2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.privovik.SquireMOTW.R;
import com.privovik.squireui.widgets.CardBorderLayout;
import com.privovik.squireui.widgets.ServiceWidget;
import com.privovik.squireui.widgets.SquireCheckmarkView;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.viewbinding.ServiceCardBinding;

public final class ServiceItemBinderFactory extends Lambda implements Function2 {
    public static final ServiceItemBinderFactory INSTANCE = new ServiceItemBinderFactory();

    public ServiceItemBinderFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        LayoutInflater inflater = (LayoutInflater) obj;
        ViewGroup root = (ViewGroup) obj2;
        View rootView = inflater.inflate((int) R.layout.item_booking_choose_service_main_service, root, false);
        // i tracks the id currently being searched, so the error after the chain names the view
        // that was not found.
        int i = (int) R.id.barrier_view;
        // Taken as a plain View, so any view type with this id is accepted.
        View barrier = ViewBindings.findChildViewById(rootView, i);
        if (barrier != null) {
            i = (int) R.id.cardBorderLayout;
            CardBorderLayout cardBorderLayout = (CardBorderLayout) ViewBindings.findChildViewById(rootView, i);
            if (cardBorderLayout != null) {
                i = (int) R.id.selected_service_checkmark_view;
                SquireCheckmarkView squireCheckmarkView = (SquireCheckmarkView) ViewBindings.findChildViewById(rootView, i);
                if (squireCheckmarkView != null) {
                    i = (int) R.id.selected_service_view;
                    ServiceWidget serviceWidget = (ServiceWidget) ViewBindings.findChildViewById(rootView, i);
                    if (serviceWidget != null) {
                        // The root cast assumes the layout's top view is a ConstraintLayout.
                        return new ServiceCardBinding((ConstraintLayout) rootView, barrier, cardBorderLayout, squireCheckmarkView, serviceWidget);
                    }
                }
            }
        }
        // Example: if the barrier and the border are found but the checkmark is not, i holds the
        // checkmark id and the message ends with its resource name.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
