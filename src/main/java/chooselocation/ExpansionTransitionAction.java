/*
 * Plays the expansion transition back to its start, makes the title and toolbar backgrounds
 * opaque, and then passes root and a ScrollTransitionAction to DimenUtils.runOnLayout. That action
 * switches the layout to the scroll transition and notifies the store.
 */
package chooselocation;

import androidx.constraintlayout.motion.widget.MotionLayout;
import app.ui.DimenUtils;
import app.viewbinding.ChooseLocationBinding;
import com.privovik.SquireMOTW.R;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExpansionTransitionAction extends Lambda implements Function0 {
  public final ChooseLocationBinding binding;

  public final ChooseLocationView owner;

  public ExpansionTransitionAction(ChooseLocationBinding binding, ChooseLocationView owner) {
    super(0);
    this.binding = binding;
    this.owner = owner;
  }

  @Override
  public Object invoke() {
    this.binding.root.setTransition(R.id.expansionTransition);
    // Jumping to progress 1 first places the layout at the end state, so transitionToStart
    // animates the expansion in reverse instead of starting where it already is.
    this.binding.root.setProgress(1.0F);
    this.binding.root.transitionToStart();
    this.binding.titleBackground.setAlpha(1.0F);
    this.binding.toolbarBg.setAlpha(1.0F);
    ChooseLocationView owner = this.owner;
    Objects.requireNonNull(owner);
    MotionLayout root = this.binding.root;
    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
    DimenUtils.runOnLayout(root, new ScrollTransitionAction(this.owner, this.binding));
    return Unit.INSTANCE;
  }
}
