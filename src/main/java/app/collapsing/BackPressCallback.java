/*
 * Adapts a no-argument Kotlin function into a back-press callback that starts enabled and runs the
 * function whenever a back press reaches it.
 */
package app.collapsing;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function0;

public final class BackPressCallback extends OnBackPressedCallback {
  public final Function0<kotlin.Unit> onBack;

  public BackPressCallback(Function0<kotlin.Unit> onBack) {
    super(true);
    this.onBack = onBack;
  }

  @Override
  public void handleOnBackPressed() {
    onBack.invoke();
  }
}
