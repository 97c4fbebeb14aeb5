/*
 * Sets up one nearby-and-search list row when its view holder is created. The three callbacks are
 * attached as click listeners to the nearby button layout, the search button layout and the row
 * root, and a SearchButtonRenderer is registered as the holder's bind step so that item state is
 * drawn on each bind.
 */
package app.booking.chooselocation2;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import booking.lorvidor.ui.ActionClickListener;
import app.addtip.ExtendedActionClickListener;
import app.viewbinding.ItemBookingChooseLocationNearbySearchBinding;

public final class ChooseLocationBinding extends Lambda implements Function1 {
    public final Function0<Unit> onRootClick;
    public final Function0<Unit> onPrimaryClick;
    public final Function0<Unit> onSearchClick;

    /**
     * Argument order differs from field order: the first argument is the nearby (primary) action,
     * the second the search action and the third the root action.
     */
    public ChooseLocationBinding(Function0<Unit> function0, Function0<Unit> function02, Function0<Unit> function03) {
        super(1);
        this.onPrimaryClick = function0;
        this.onSearchClick = function02;
        this.onRootClick = function03;
    }

    @Override
    public Object invoke(Object o) {
        AdapterDelegateViewBindingViewHolder adapterViewHolder = (AdapterDelegateViewBindingViewHolder) o;
        // A null holder throws NullPointerException naming the receiver before any listener is
        // attached.
        Intrinsics.checkNotNullParameter(adapterViewHolder, "$this$adapterDelegateViewBinding");
        ((ItemBookingChooseLocationNearbySearchBinding) adapterViewHolder.getBinding()).nearbyButtonLayout.setOnClickListener(new ActionClickListener(this.onPrimaryClick, 1));
        ((ItemBookingChooseLocationNearbySearchBinding) adapterViewHolder.getBinding()).searchButtonLayout.setOnClickListener(new ExtendedActionClickListener(this.onSearchClick, 21));
        ((ItemBookingChooseLocationNearbySearchBinding) adapterViewHolder.getBinding()).root.setOnClickListener(new ClickListener(this.onRootClick, 0));
        // Listeners are set once when the holder is built, while the renderer reruns for every
        // bound item, so the same callbacks serve whatever item the holder later shows.
        adapterViewHolder.bind(new SearchButtonRenderer(adapterViewHolder));
        return Unit.INSTANCE;
    }
}
