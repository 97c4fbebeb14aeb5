/*
 * Setup block run with an adapter-delegate view-binding holder for a shop row. It wires row and
 * directions clicks to the two callbacks, clips the thumbnail and registers ShopItemBinder for
 * per-item data. Both callbacks take a String, which the click listener classes supply.
 */
package app.booking.chooselocation2;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.widget.LinearLayout;
import android.widget.TextView;

import app.viewbinding.ItemBookingChooseLocationBinding;
import app.rib.screens.ClickListener;
import app.rib.screens.ClickListener2;

public final class ChooseLocationDelegate extends Lambda implements Function1 {
    public final Function1<String, Unit> onItemClick;
    public final Function1<String, Unit> onInfoClick;

    @Override
    public Object invoke(Object receiver) {
        AdapterDelegateViewBindingViewHolder holder = (AdapterDelegateViewBindingViewHolder) receiver;
        Intrinsics.checkNotNullParameter(holder, "$this$adapterDelegateViewBinding");
        LinearLayout root = ((ItemBookingChooseLocationBinding) holder.getBinding()).root;
        // A click anywhere on the row goes to onItemClick, while the directions text goes to
        // onInfoClick, so the two actions stay separate.
        root.setOnClickListener(new ClickListener(this.onItemClick, holder, 5));
        TextView shopDirections = ((ItemBookingChooseLocationBinding) holder.getBinding()).shopDirections;
        shopDirections.setOnClickListener(new ClickListener2(this.onInfoClick, holder, 9));
        ((ItemBookingChooseLocationBinding) holder.getBinding()).shopThumbnail.setClipToOutline(true);
        // Per-item data binding is handed to ShopItemBinder, which is given this holder.
        holder.bind(new ShopItemBinder(holder));
        return Unit.INSTANCE;
    }

    public ChooseLocationDelegate(Function1<? super String, Unit> onItemClick, Function1<? super String, Unit> onInfoClick) {
        super(1);
        this.onItemClick = (Function1<String, Unit>) onItemClick;
        this.onInfoClick = (Function1<String, Unit>) onInfoClick;
    }
}
