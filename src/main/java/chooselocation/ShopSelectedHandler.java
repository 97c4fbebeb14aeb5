/*
 * Has the same body as ShopSelectedCallback: it casts the argument to Shop, rejects null via
 * checkNotNullParameter, and forwards a ShopSelected wish to the owner's store. Any non-Shop
 * argument throws ClassCastException before the store is reached.
 */
package chooselocation;

import com.privovik.entities.Shop;
import com.privovik.squire.ribs.booking_flow.choose_location.feature.ChooseLocationFeature;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShopSelectedHandler extends Lambda implements Function1 {
  public final ChooseLocationView owner;

  public ShopSelectedHandler(ChooseLocationView owner) {
    super(1);
    this.owner = owner;
  }

  @Override
  public Object invoke(Object value) {
    Shop shop = (Shop) value;
    Intrinsics.checkNotNullParameter(shop, "it");
    this.owner.store.accept(new ChooseLocationFeature.Wish.ShopSelected(shop));
    return Unit.INSTANCE;
  }
}
