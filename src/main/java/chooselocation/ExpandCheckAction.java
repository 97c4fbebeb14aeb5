/*
 * Has the same two-flag body as ExitFullScreenEndAction: if startedFlag is true it calls
 * ChooseLocationView.exitFullScreen, otherwise it records its run by setting doneFlag. In
 * ExitFullScreenAction it runs first with both flags false, so it only sets the flag that the end
 * action later checks.
 */
package chooselocation;

import app.viewbinding.ChooseLocationBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class ExpandCheckAction extends Lambda implements Function0 {
  public final Ref.BooleanRef startedFlag;

  public final Ref.BooleanRef doneFlag;

  public final ChooseLocationView owner;

  public final ChooseLocationBinding binding;

  public ExpandCheckAction(Ref.BooleanRef startedFlag, Ref.BooleanRef doneFlag, ChooseLocationView owner,
      ChooseLocationBinding binding) {
    super(0);
    this.startedFlag = startedFlag;
    this.doneFlag = doneFlag;
    this.owner = owner;
    this.binding = binding;
  }

  @Override
  public Object invoke() {
    if (this.startedFlag.element) {
      ChooseLocationView.exitFullScreen(this.owner, this.binding);
    } else {
      this.doneFlag.element = true;
    }

    return Unit.INSTANCE;
  }
}
