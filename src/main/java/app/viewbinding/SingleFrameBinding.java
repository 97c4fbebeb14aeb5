/*
 * Wraps a layout made of one FrameLayout, kept in root and returned unchanged by getRoot.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class SingleFrameBinding implements ViewBinding {
  public final @NonNull FrameLayout root;

  public SingleFrameBinding(@NonNull FrameLayout root, @NonNull FrameLayout frameLayout) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the first constructor argument.
    return root;
  }
}
