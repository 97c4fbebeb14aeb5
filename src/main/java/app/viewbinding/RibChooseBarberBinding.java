/*
 * Gathers the barber picker's views into final public fields for the view code, and getRoot
 * returns the CoordinatorLayout root. The constructor takes fourteen views and stores each under
 * its own name. It stores one of them twice, so the class has fifteen fields, and two names always
 * refer to a single object.
 */
package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.SquareButton;
import com.privovik.squireui.indicators.ProcessingIndicator;

/**
 * View binding of rib_choose_barber, the barber grid with its details card, under the names
 * LorviDorView reads. LorviDorViewInflater looks the views up. The root CoordinatorLayout is both
 * root and ribChooseBarber; the details card is also the bottom sheet.
 */
public final class RibChooseBarberBinding implements ViewBinding {
    /**
     * The caller passes the root layout here and again as ribChooseBarber; the constructor never
     * compares the two.
     */
    public final CoordinatorLayout root;
    public final CloseButton buttonClose;
    public final CloseButton buttonCloseCard;
    public final ConstraintLayout cardBarberDetails;
    /** The details card, which slides as a bottom sheet. */
    public final ConstraintLayout bottomSheet;
    /**
     * Typed as a plain View, so the layout may use any view type for it.
     */
    public final View cardBarberDetailsScrim;
    public final SquareButton confirmButton;
    public final TextView detailFirstName;
    public final TextView detailLastName;
    public final RecyclerView detailsPhotos;
    public final LinearLayout emptyPlaceholder;
    public final RecyclerView listBarbers;
    public final ProcessingIndicator progressIndicator;
    public final CoordinatorLayout ribChooseBarber;
    public final LinearLayout title;

    /**
     * Two CloseButtons, two TextViews, two RecyclerViews and two CoordinatorLayouts are
     * positional, so swapping either member of a pair compiles but binds the wrong view.
     */
    public RibChooseBarberBinding(CoordinatorLayout root, CloseButton buttonClose, CloseButton buttonCloseCard,
            ConstraintLayout cardBarberDetails, View cardBarberDetailsScrim, SquareButton confirmButton,
            TextView detailFirstName, TextView detailLastName, RecyclerView detailsPhotos,
            LinearLayout emptyPlaceholder, RecyclerView listBarbers, ProcessingIndicator progressIndicator,
            CoordinatorLayout ribChooseBarber, LinearLayout title) {
        this.root = root;
        this.buttonClose = buttonClose;
        this.buttonCloseCard = buttonCloseCard;
        this.cardBarberDetails = cardBarberDetails;
        // bottomSheet has no parameter of its own. Changing the card's view type therefore changes
        // both fields, and anything set on one shows on the other.
        this.bottomSheet = cardBarberDetails;
        this.cardBarberDetailsScrim = cardBarberDetailsScrim;
        this.confirmButton = confirmButton;
        this.detailFirstName = detailFirstName;
        this.detailLastName = detailLastName;
        this.detailsPhotos = detailsPhotos;
        this.emptyPlaceholder = emptyPlaceholder;
        this.listBarbers = listBarbers;
        this.progressIndicator = progressIndicator;
        this.ribChooseBarber = ribChooseBarber;
        this.title = title;
    }

    /**
     * Returns root, not ribChooseBarber; the two match only when the caller passes the same layout
     * for both.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return this.root;
    }
}
