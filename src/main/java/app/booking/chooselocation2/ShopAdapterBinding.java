package app.booking.chooselocation2;

public final class ShopAdapterBinding extends gw.l_2 implements fw.l_2 {
    public static final ShopAdapterBinding INSTANCE = new ShopAdapterBinding();

    public ShopAdapterBinding() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        es.a_2 adapterViewHolder = (es.a_2) o;
        gw.j_2.e(adapterViewHolder, "$this$adapterDelegateViewBinding");
        // Registers attach then detach callbacks, each given the same view holder.
        adapterViewHolder.c(new NearbySearchAttachCallback(adapterViewHolder));
        adapterViewHolder.d(new NearbySearchDetachCallback(adapterViewHolder));
        return uv.q_2.a;
    }
}
