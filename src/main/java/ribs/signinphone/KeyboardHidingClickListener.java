/*
 * A stateless, shared click listener that hides the soft keyboard for the clicked view, using that
 * view's context.
 */
package ribs.signinphone;

import android.content.Context;
import android.view.View;

import com.privovik.common.utils.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class KeyboardHidingClickListener implements View.OnClickListener {
  public static final KeyboardHidingClickListener INSTANCE = new KeyboardHidingClickListener();

  @Override
  public final void onClick(View it) {
    Context context = it.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "it.context");
    ViewUtils.hideKeyboard(context, it);
  }
}
