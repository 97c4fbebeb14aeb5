/*
 * Inflates the reschedule layout into a given parent, looks up its required child views by ID,
 * wraps them in a LottieStatusBinding and builds a RescheduleViewDelegate from it. The lookups are
 * nested, each inside the null check of the previous one, so they run in a fixed order and stop at
 * the first missing view. The variable i always holds the ID being looked up at that moment, so
 * the exception thrown at the end can name the view that was missing.
 * RescheduleViewDelegate.Factory hands out the shared INSTANCE.
 */
package app.reschedule;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.rib.screens.ViewHelpers;
import app.viewbinding.LottieStatusBinding;
import androidx.viewbinding.ViewBindings;

import com.privovik.squireui.buttons.PrimaryButton;
import com.privovik.squireui.indicators.ProcessingIndicator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RescheduleBindingInflater extends Lambda implements Function1 {
    /**
     * Holds no state, so one shared instance serves every inflation.
     */
    public static final RescheduleBindingInflater INSTANCE = new RescheduleBindingInflater();

    public RescheduleBindingInflater() {
        // Arity 1 matches Function1: invoke takes the parent ViewGroup.
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        ViewGroup viewGroup = (ViewGroup) obj;
        View inflateLayoutFromGroup = ViewHelpers.inflateLayoutFromGroup(viewGroup, com.privovik.SquireMOTW.R.layout.rib_reschedule, viewGroup, false);
        // i is set before each lookup, so when that lookup returns null, the final throw reports
        // this ID.
        int i = com.privovik.entities.R.id.button_container;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflateLayoutFromGroup, com.privovik.entities.R.id.button_container);
        if (linearLayout != null) {
            i = com.privovik.SquireMOTW.R.id.button_reschedule;
            PrimaryButton primaryButton = (PrimaryButton) ViewBindings.findChildViewById(inflateLayoutFromGroup, com.privovik.SquireMOTW.R.id.button_reschedule);
            if (primaryButton != null) {
                i = com.privovik.SquireMOTW.R.id.container_time;
                CardView cardView = (CardView) ViewBindings.findChildViewById(inflateLayoutFromGroup, com.privovik.SquireMOTW.R.id.container_time);
                if (cardView != null) {
                    i = com.privovik.entities.R.id.progress;
                    ProcessingIndicator processingIndicator = (ProcessingIndicator) ViewBindings.findChildViewById(inflateLayoutFromGroup, com.privovik.entities.R.id.progress);
                    if (processingIndicator != null) {
                        // The root needs no lookup and is cast directly. It goes into the binding
                        // twice, as the root and as the slot the delegate reads as footerView.
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) inflateLayoutFromGroup;
                        i = com.privovik.SquireMOTW.R.id.status_reschedule;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflateLayoutFromGroup, com.privovik.SquireMOTW.R.id.status_reschedule);
                        if (textView != null) {
                            // The argument order gives the fields the delegate reads: rootView,
                            // lottieView as the button row, contentLayout as the button,
                            // subtitleView as the time card, actionView as the progress indicator,
                            // footerView, and titleView as the status text.
                            LottieStatusBinding lottieStatusBinding = new LottieStatusBinding(coordinatorLayout, linearLayout, primaryButton, cardView, processingIndicator, coordinatorLayout, textView);
                            // A null relay with mask 2 makes the delegate create its own
                            // PublishRelay.
                            return new RescheduleViewDelegate(lottieStatusBinding, null, 2);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if container_time is absent, i
        // still holds container_time and the message ends with that resource's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflateLayoutFromGroup.getResources().getResourceName(i)));
    }
}
