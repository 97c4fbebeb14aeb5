/*
 * Starts map navigation to a shop through the maps navigator in the screen's dependencies, passing
 * the shop's coordinates and address. invoke makes a copy bound to the given continuation, stores
 * the dependencies on it and starts navigation itself instead of calling invokeSuspend.
 * invokeSuspend repeats the same call when the lambda is resumed through SuspendLambda, and both
 * paths return Unit.
 */
package booking.thankyou;

import com.privovik.squire.data.features.shops.Shop;
import com.privovik.squire.screens.booking_flow_v3.thank_you.BookingThankYou;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(
        f = "BookingThankYou.kt",
        l = {},
        m = "invokeSuspend",
        c = "com.privovik.squire.screens.booking_flow_v3.thank_you.BookingThankYou$Effects$ShowDirectionsToShop$1"
)
public final class ShowDirectionsToShopLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Assigned in invoke, then cast to BookingThankYou.Deps before getMapsNavigator is called.
    public Object deps;
    public final Shop shop;


    @Override
    public Object invoke(Object scope, Object depsArg, Object continuation) {
            Shop navigatedShop;
            ShowDirectionsToShopLambda lambda = new ShowDirectionsToShopLambda(navigatedShop = this.shop, (Continuation) continuation);
            lambda.deps = depsArg;
            Unit unit = Unit.INSTANCE;
            // Unit is not a failure result, so this check never throws.
            kotlin.ResultKt.throwOnFailure(unit);
            ((BookingThankYou.Deps) lambda.deps).getMapsNavigator().startNavigation(navigatedShop.latLon, navigatedShop.address);
            return  unit ;
             
    }

   
    @Override
    public final Object invokeSuspend(Object result) {
                kotlin.ResultKt.throwOnFailure(result);
                ((BookingThankYou.Deps) deps).getMapsNavigator().startNavigation(shop.latLon, shop.address);

                 return Unit.INSTANCE ;
            }
    
     public ShowDirectionsToShopLambda(Shop shop, Continuation<? super ShowDirectionsToShopLambda> param) {
        super(3, (Continuation)param);
        this.shop = shop;
    }
}
