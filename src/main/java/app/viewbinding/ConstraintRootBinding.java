/*
 * Holds a single ConstraintLayout as both its only field and the view getRoot returns, with no
 * child views exposed.
 */
package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintRootBinding implements ViewBinding {
  public final @NonNull ConstraintLayout root;

  public ConstraintRootBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout constraintLayout) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the first constructor argument.
    return root;
  }
}
