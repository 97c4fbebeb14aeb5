/*
 * Sets up each shop-info view holder once: it clips the thumbnail to its outline and registers an
 * ItemBinder built on the holder to run on every bind.
 */
package app.listitem;

import app.viewbinding.ShopInfoBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShopInfoViewBinder extends Lambda implements Function1 {
    public static final ShopInfoViewBinder INSTANCE = new ShopInfoViewBinder();

    public ShopInfoViewBinder() {
        super(1);
    }

    @Override
    public Object invoke(Object holderObject) {
        com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder<ShopInfoListItem, ShopInfoBinding> adapterViewHolder = (com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder) holderObject;
        Intrinsics.checkNotNullParameter(adapterViewHolder, "$this$adapterDelegateViewBinding");
        // Clipping to the outline makes the thumbnail follow its background's shape instead of
        // drawing square corners.
        adapterViewHolder.getBinding().thumbnail.setClipToOutline(true);
        adapterViewHolder.bind(new ItemBinder(adapterViewHolder));
        return Unit.INSTANCE;
    }
}
