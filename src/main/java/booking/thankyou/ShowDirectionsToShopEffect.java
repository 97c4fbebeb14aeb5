/*
 * Describes the effect of starting map navigation to a shop. The constructor wraps a
 * ShowDirectionsToShopLambda for the shop in a reducer from Builder().idle, and getReducer returns
 * that reducer's function. equals, hashCode and toString depend on the shop only.
 */
package booking.thankyou;

import com.privovik.squire.data.features.shops.Shop;
import com.privovik.squire.screens.booking_flow_v3.thank_you.BookingThankYou;

import app.state.Builder;
import app.state.ReducerProvider;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

public final class ShowDirectionsToShopEffect implements ReducerProvider<BookingThankYou.Deps, BookingThankYou.Msg> {
    public final Shop shop;
    /**
     * Built once per instance and left out of equality, so effects for equal shops compare equal.
     */
    public final ReducerProvider<BookingThankYou.Deps, BookingThankYou.Msg> reducer;

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj instanceof ShowDirectionsToShopEffect){
            ShowDirectionsToShopEffect another = (ShowDirectionsToShopEffect) obj;
            if (!Intrinsics.areEqual(shop, another.shop)) {
                return false;
            }
            return true;
        }return false;
       
    }

    @Override
    public int hashCode() {
        return this.shop.hashCode();
    }

    @Override
    public String toString() {
        return "ShowDirectionsToShop(shop=" + this.shop + ")";
    }
    
    public ShowDirectionsToShopEffect(Shop shop) 
    { 
        super();
        Intrinsics.checkNotNullParameter(shop, "shop");
        this.shop = shop;
        // Null continuation at construction; the lambda's invoke creates a copy with the real one.
        ShowDirectionsToShopLambda executionChain = new ShowDirectionsToShopLambda(shop, null); 
        this.reducer = new Builder().idle(executionChain);
    }

    @Override
    public Function3<CoroutineScope, BookingThankYou.Deps, Continuation<? super Flow<? extends BookingThankYou.Msg>>, Object> getReducer() {
        return this.reducer.getReducer();
    }
}
