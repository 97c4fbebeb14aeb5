/*
 * Moves the layout onto the scroll transition after the expansion reset. It calls setElevations
 * with false, hides the map bottom gradient, selects scrollTransition and moves to its start, then
 * animates the shadow alpha with true. Only after all of these view changes does it send
 * ScrollTransitionFinished to the store, so the store hears of it last.
 */
package chooselocation;

import app.viewbinding.ChooseLocationBinding;
import com.privovik.SquireMOTW.R;
import com.privovik.squire.ribs.booking_flow.choose_location.feature.ChooseLocationFeature;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScrollTransitionAction extends Lambda implements Function0 {
  public final ChooseLocationView owner;

  public final ChooseLocationBinding binding;

  public ScrollTransitionAction(ChooseLocationView owner, ChooseLocationBinding binding) {
    super(0);
    this.owner = owner;
    this.binding = binding;
  }

  @Override
  public Object invoke() {
    ChooseLocationView owner = this.owner;
    Objects.requireNonNull(owner);
    this.owner.setElevations(this.binding, false);
    this.binding.mapBottomGradient.setAlpha(0.0F);
    this.binding.root.setTransition(R.id.scrollTransition);
    this.binding.root.transitionToStart();
    this.owner.animateShadowAlpha(this.binding, true);
    this.owner.store.accept(ChooseLocationFeature.Wish.ScrollTransitionFinished.INSTANCE);
    return Unit.INSTANCE;
  }
}
