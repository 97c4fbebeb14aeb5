package app.booking.chooselocation2;

import booking.lorvidor.ui.ActionClickListener;
import app.addtip.ExtendedActionClickListener;
import binding.ItemBookingChooseLocationNearbySearchBinding;

public final class ChooseLocationBinding extends gw.l_2 implements fw.l_2 {
    public final fw.a_2<uv.q_2> onRootClick;
    public final fw.a_2<uv.q_2> onPrimaryClick;
    public final fw.a_2<uv.q_2> onSearchClick;

    /**
     * Arguments arrive as primary, search, root, which differs from the field declaration order.
     */
    public ChooseLocationBinding(fw.a_2<uv.q_2> function0, fw.a_2<uv.q_2> function02, fw.a_2<uv.q_2> function03) {
        super(1);
        this.onPrimaryClick = function0;
        this.onSearchClick = function02;
        this.onRootClick = function03;
    }

    @Override
    public Object invoke(Object o) {
        es.a_2 adapterViewHolder = (es.a_2) o;
        gw.j_2.e(adapterViewHolder, "$this$adapterDelegateViewBinding");
        ((ItemBookingChooseLocationNearbySearchBinding) adapterViewHolder.a).nearbyButtonLayout.setOnClickListener(new ActionClickListener(this.onPrimaryClick, 1));
        ((ItemBookingChooseLocationNearbySearchBinding) adapterViewHolder.a).searchButtonLayout.setOnClickListener(new ExtendedActionClickListener(this.onSearchClick, 21));
        ((ItemBookingChooseLocationNearbySearchBinding) adapterViewHolder.a).root.setOnClickListener(new ClickListener(this.onRootClick, 0));
        // Listeners go on the nearby layout, the search layout and the root, and are set once per
        // holder; the renderer runs on every bind.
        adapterViewHolder.a(new SearchButtonRenderer(adapterViewHolder));
        return uv.q_2.a;
    }
}
