package app.booking.chooselocation2;

import android.widget.LinearLayout;
import android.widget.TextView;

import bindings.ItemBookingChooseLocationBinding;
import app.rib.screens.ClickListener;
import app.rib.screens.ClickListener2;

/**
 * Sets up a location row once per holder. The whole row gets the item click, shopDirections gets
 * the info click, and then the thumbnail clipping and the binder are set.
 */
public final class ChooseLocationDelegate extends gw.l_2 implements fw.l_2 {
    public final fw.l_2<String, uv.q_2> onItemClick;
    public final fw.l_2<String, uv.q_2> onInfoClick;

    @Override
    public Object invoke(Object receiver) {
        es.a_2 holder = (es.a_2) receiver;
        gw.j_2.e(holder, "$this$adapterDelegateViewBinding");
        LinearLayout root = ((ItemBookingChooseLocationBinding) holder.a).root;
        root.setOnClickListener(new ClickListener(this.onItemClick, holder, 5));
        TextView shopDirections = ((ItemBookingChooseLocationBinding) holder.a).shopDirections;
        shopDirections.setOnClickListener(new ClickListener2(this.onInfoClick, holder, 9));
        ((ItemBookingChooseLocationBinding) holder.a).shopThumbnail.setClipToOutline(true);
        holder.a(new ShopItemBinder(holder));
        return uv.q_2.a;
    }

    public ChooseLocationDelegate(fw.l_2<? super String, uv.q_2> onItemClick, fw.l_2<? super String, uv.q_2> onInfoClick) {
        super(1);
        this.onItemClick = (fw.l_2<String, uv.q_2>) onItemClick;
        this.onInfoClick = (fw.l_2<String, uv.q_2>) onInfoClick;
    }
}
