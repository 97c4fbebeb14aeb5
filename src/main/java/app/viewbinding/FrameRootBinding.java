/*
 * Holds one FrameLayout that is both the only field and the view getRoot returns.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class FrameRootBinding implements ViewBinding {
  public final @NonNull FrameLayout root;

  public FrameRootBinding(@NonNull FrameLayout root, @NonNull FrameLayout frameLayout) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the first constructor argument.
    return root;
  }
}
