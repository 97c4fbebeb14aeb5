/*
 * Forwards a selected shop to the holder's onShopClick callback, and does nothing when the
 * callback is null.
 */
package app.shop.list;

import com.privovik.entities.Shop;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShopSelectedForwarder extends Lambda<Unit> implements Function1<Shop, Unit> {
    public final ShopViewHolder holder;

    @Override
    public Unit invoke(Shop shop) {
        // The callback is read on each call and not captured at construction, so it can be
        // replaced later.
        Function1 onShopClick = holder.onShopClick;
        if (onShopClick != null) {
            onShopClick.invoke(shop);
        }
        return Unit.INSTANCE;
    }

    public ShopSelectedForwarder(ShopViewHolder holder) {
        super(1);
        this.holder = holder;
    }
}
