/*
 * Forwards a shop dismiss or info event to the holder's onShopInfoClick callback, and does nothing
 * when no callback is set.
 */
package app.shop.list;

import com.privovik.entities.Shop;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShopDismissForwarder extends Lambda<Unit> implements Function1<Shop, Unit> {
    public final ShopViewHolder holder;

    @Override
    public Unit invoke(Shop shop) {
        // The callback is read at the moment of the call, so setting it on the holder later still
        // takes effect.
        Function1 onShopInfoClick = holder.onShopInfoClick;
        if (onShopInfoClick != null) {
            onShopInfoClick.invoke(shop);
        }
        return Unit.INSTANCE;
    }

    public ShopDismissForwarder(ShopViewHolder holder) {
        super(1);
        this.holder = holder;
    }
}
