/*
 * Starts leaving full-screen mode by linking two Function0 actions through two shared boolean refs
 * and then starting the first part of the exit transition. Because the two actions receive the
 * refs in opposite roles, one action's flag write is what the other one reads.
 */
package chooselocation;

import app.viewbinding.ChooseLocationBinding;
import com.privovik.SquireMOTW.R;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class ExitFullScreenAction extends Lambda implements Function0 {
  public final ChooseLocationView owner;

  public final ChooseLocationBinding binding;

  public ExitFullScreenAction(ChooseLocationView owner, ChooseLocationBinding binding) {
    super(0);
    this.owner = owner;
    this.binding = binding;
  }

  @Override
  public Object invoke() {
    Ref.BooleanRef firstFlag = new Ref.BooleanRef();
    Ref.BooleanRef secondFlag = new Ref.BooleanRef();
    // Runs at once with both flags false, so it takes its else branch and sets firstFlag; the end
    // action reads firstFlag and therefore calls exitFullScreen when it is invoked.
    new ExpandCheckAction(secondFlag, firstFlag, this.owner, this.binding).invoke();
    Objects.requireNonNull(this.owner);
    ChooseLocationView owner = this.owner;
    ChooseLocationBinding binding = this.binding;
    // The first half of the exit transition; its end action starts the second half once laid out.
    owner.transitionTo(binding, R.id.exitFullScreenPart1Transition, false,
        new ExitFullScreenEndAction(firstFlag, secondFlag, owner, binding));
    return Unit.INSTANCE;
  }
}
