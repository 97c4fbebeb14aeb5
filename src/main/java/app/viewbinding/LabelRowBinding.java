/*
 * Pairs a LinearLayout root with one TextView label; the constructor stores both and getRoot
 * returns the LinearLayout for attaching.
 */
package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class LabelRowBinding implements ViewBinding {
  public final @NonNull LinearLayout root;

  public final @NonNull TextView labelText;

  public LabelRowBinding(@NonNull LinearLayout root, @NonNull TextView labelText) {
    this.root = root;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the first constructor argument.
    return root;
  }
}
