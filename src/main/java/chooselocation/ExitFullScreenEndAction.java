/*
 * Completion callback for the first part of the exit transition. If startedFlag is already set, it
 * calls ChooseLocationView.exitFullScreen; otherwise it sets doneFlag for its partner to read.
 * ExitFullScreenAction builds it with the same two refs as its ExpandCheckAction, in swapped
 * roles.
 */
package chooselocation;

import app.viewbinding.ChooseLocationBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class ExitFullScreenEndAction extends Lambda implements Function0 {
  public final Ref.BooleanRef startedFlag;

  public final Ref.BooleanRef doneFlag;

  public final ChooseLocationView owner;

  public final ChooseLocationBinding binding;

  public ExitFullScreenEndAction(Ref.BooleanRef startedFlag, Ref.BooleanRef doneFlag, ChooseLocationView owner,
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
