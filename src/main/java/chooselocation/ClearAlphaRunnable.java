/*
 * Makes the map bottom gradient fully transparent when run; the full shop list registers it as a
 * one-shot pre-draw action.
 */
package chooselocation;

import android.view.View;

import app.viewbinding.ChooseLocationBinding;

public final class ClearAlphaRunnable implements Runnable {
  public final ChooseLocationBinding binding;

  public ClearAlphaRunnable(View view, ChooseLocationBinding binding) {
    this.binding = binding;
  }

  @Override
  public final void run() {
    this.binding.mapBottomGradient.setAlpha(0.0F);
  }
}
