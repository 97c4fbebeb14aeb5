/*
 * Inflates the choose-barber layout from a parent ViewGroup, looks up each required child view by
 * id, and wraps them in a RibChooseBarberBinding from which a LorviDorView is built. Lookups run
 * in a fixed nested order, and the first one that returns null makes control fall through to the
 * end and throw NullPointerException. The id variable is updated before each lookup, so that
 * message names the view that was missing. The root view appears twice in the binding, as the root
 * and as the coordinator layout.
 */
package lorviDor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.privovik.SquireMOTW.R;
import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.SquareButton;
import com.privovik.squireui.indicators.ProcessingIndicator;

import app.viewbinding.RibChooseBarberBinding;
import app.rib.screens.ViewHelpers;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LorviDorViewInflater extends Lambda implements Function1 {
    /**
     * Single shared instance, returned by LorviDorView.Factory.
     */
    public static final LorviDorViewInflater INSTANCE = new LorviDorViewInflater();

    public LorviDorViewInflater() {
        super(1);
    }

    /**
     * Takes the parent ViewGroup and returns a new LorviDorView; fails if any of the twelve
     * looked-up views is missing or if the inflated root is not a CoordinatorLayout.
     */
    @Override
    public Object invoke(Object o) {
        ViewGroup it = (ViewGroup) o;
        View view = ViewHelpers.inflateLayoutFromGroup(it, R.layout.rib_choose_barber, it, false);
        // Assigned ahead of the lookup it names, so a failed lookup leaves it pointing at that
        // view's id for the error message below.
        int id = R.id.buttonClose;
        CloseButton buttonClose = (CloseButton) ViewBindings.findChildViewById(view, R.id.buttonClose);
        if (buttonClose != null) {
            id = R.id.button_close_card;
            CloseButton buttonCloseCard = (CloseButton) ViewBindings.findChildViewById(view, R.id.button_close_card);
            if (buttonCloseCard != null) {
                id = R.id.card_barber_details;
                ConstraintLayout cardBarberDetails = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.card_barber_details);
                if (cardBarberDetails != null) {
                    id = R.id.cardBarberDetailsScrim;
                    View cardBarberDetailsScrim = ViewBindings.findChildViewById(view, R.id.cardBarberDetailsScrim);
                    if (cardBarberDetailsScrim != null) {
                        id = R.id.confirmButton;
                        SquareButton confirmButton = (SquareButton) ViewBindings.findChildViewById(view, R.id.confirmButton);
                        if (confirmButton != null) {
                            id = R.id.detail_first_name;
                            TextView detailFirstName = (TextView) ViewBindings.findChildViewById(view, R.id.detail_first_name);
                            if (detailFirstName != null) {
                                id = R.id.detail_last_name;
                                TextView detailLastName = (TextView) ViewBindings.findChildViewById(view, R.id.detail_last_name);
                                if (detailLastName != null) {
                                    id = R.id.details_photos;
                                    RecyclerView detailsPhotos = (RecyclerView) ViewBindings.findChildViewById(view, R.id.details_photos);
                                    if (detailsPhotos != null) {
                                        id = R.id.empty_placeholder;
                                        LinearLayout emptyPlaceholder = (LinearLayout) ViewBindings.findChildViewById(view, R.id.empty_placeholder);
                                        if (emptyPlaceholder != null) {
                                            id = R.id.list_barbers;
                                            RecyclerView listBarbers = (RecyclerView) ViewBindings.findChildViewById(view, R.id.list_barbers);
                                            if (listBarbers != null) {
                                                id = R.id.progress_indicator;
                                                ProcessingIndicator progressIndicator = (ProcessingIndicator) ViewBindings.findChildViewById(view, R.id.progress_indicator);
                                                if (progressIndicator != null) {
                                                    CoordinatorLayout root = (CoordinatorLayout) view;
                                                    // The title view is looked up by an id from the
                                                    // Stripe SDK's R class rather than the app's, so the
                                                    // layout must give the title that id.
                                                    id = com.stripe.android.R.id.title;
                                                    LinearLayout title = (LinearLayout) ViewBindings.findChildViewById(view, com.stripe.android.R.id.title);
                                                    if (title != null) {
                                                        RibChooseBarberBinding binding = new RibChooseBarberBinding(root, buttonClose, buttonCloseCard,
                                                                cardBarberDetails, cardBarberDetailsScrim, confirmButton, detailFirstName,
                                                                detailLastName, detailsPhotos, emptyPlaceholder, listBarbers, progressIndicator,
                                                                root, title);
                                                        // Passing null with flag 2 makes LorviDorView create
                                                        // its own PublishRelay for events instead of using
                                                        // the null argument.
                                                        return new LorviDorView(binding, null, 2);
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
        }
        // This is reached only when a required view is absent. The message carries the full
        // resource name, for example "com.privovik.SquireMOTW:id/list_barbers".
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
