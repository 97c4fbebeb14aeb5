/*
 * Sends the singleton LocationClicked wish to the owner's store each time it is invoked, as a
 * no-argument callback that returns Unit.
 */
package chooselocation;

import com.privovik.squire.ribs.booking_flow.choose_location.feature.ChooseLocationFeature;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LocationClickAction extends Lambda implements Function0 {
  public final ChooseLocationView owner;

  public LocationClickAction(ChooseLocationView owner) {
    super(0);
    this.owner = owner;
  }

  @Override
  public Object invoke() {
    this.owner.store.accept(ChooseLocationFeature.Wish.LocationClicked.INSTANCE);
    Objects.requireNonNull(this.owner);
    return Unit.INSTANCE;
  }
}
