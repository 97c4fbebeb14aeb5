/*
 * One-argument callback that casts its argument to Shop, rejects null through
 * checkNotNullParameter, and sends ShopSelected for that shop to the owner's store. An argument of
 * another type fails the cast with ClassCastException.
 */
package chooselocation;

import com.privovik.entities.Shop;
import com.privovik.squire.ribs.booking_flow.choose_location.feature.ChooseLocationFeature;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShopSelectedCallback extends Lambda implements Function1 {
  public final ChooseLocationView owner;

  public ShopSelectedCallback(ChooseLocationView owner) {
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
